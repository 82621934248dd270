/*
 * Builds the advertisement binding by collecting the layout's views into an array, keeping the
 * RelativeLayout root in its own field and passing the rest to the parent. Nothing in the layout
 * is data-bound, so the dirty flag only records that a rebind was asked for, and executeBindings
 * resets it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutAdvertisementBindingImpl extends LayoutAdvertisementBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1;

    /**
     * The root has no public field in the parent, so it is held here so its tag can be cleared.
     */
    private final RelativeLayout mboundView0;

    static {
        // Slots start at 1 because mapBindings places the root at slot 0.
        sViewsWithIds.put(com.galvania.R.id.vpager_layout, 1);
        sViewsWithIds.put(com.galvania.R.id.jumps, 2);
        sViewsWithIds.put(com.galvania.R.id.ad_rg, 3);
        sViewsWithIds.put(com.galvania.R.id.ad_roll_one, 4);
        sViewsWithIds.put(com.galvania.R.id.ad_roll_two, 5);
        sViewsWithIds.put(com.galvania.R.id.ad_roll_three, 6);
    }

    public LayoutAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root) {
            // Seven slots: the root plus the six ids registered above.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutAdvertisementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order, not slot order: ad_roll_three is slot
        // 6 and is passed third as adRollThree, before adRollTwo from slot 5.
        super(bindingComponent, root, 0
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit; any nonzero value makes hasPendingBindings return true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is accepted and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
