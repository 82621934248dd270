/*
 * Creates the main screen binding by having mapBindings gather the root and seven id-bearing views
 * into an array of eight, then passing each slot to the parent constructor. The layout binds no
 * data, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear a single
 * dirty flag.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NewActivityMainBindingImpl extends NewActivityMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    static {
        // Slot numbers here index the array from mapBindings; slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds.put(com.galvania.R.id.fl_home_content, 1);
        sViewsWithIds.put(com.galvania.R.id.tabhost, 2);
        sViewsWithIds.put(com.galvania.R.id.main_one, 3);
        sViewsWithIds.put(com.galvania.R.id.main_two, 4);
        sViewsWithIds.put(com.galvania.R.id.main_three, 5);
        sViewsWithIds.put(com.galvania.R.id.main_four, 6);
        sViewsWithIds.put(com.galvania.R.id.main_five, 7);
    }

    public NewActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private NewActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameters: slot 7 (main_five) comes first among
        // the buttons and slot 3 (main_one) third, while slot 0 becomes mainRelativelayout.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            );
        // Removes the layout tag from the root so setRootTag can associate this binding with it.
        this.mainRelativelayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
