/*
 * Builds the binding for activity_join_first. mapBindings fills a thirteen-slot array with the
 * root LinearLayout and the twelve views listed in the id map. Slots 1 to 12 are cast and passed
 * to the parent constructor in id-map order, and slot 0 stays as the root. No variables or
 * observables are bound, so mDirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityJoinFirstBindingImpl extends ActivityJoinFirstBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, join_name sits in slot 8 and is cast to ItemTextView for the joinName
        // field. join_text_max is slot 12, the last TextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.join_add_info, 1);
        sViewsWithIds.put(R.id.join_belong_area, 2);
        sViewsWithIds.put(R.id.join_first, 3);
        sViewsWithIds.put(R.id.join_first_back, 4);
        sViewsWithIds.put(R.id.join_first_su_back, 5);
        sViewsWithIds.put(R.id.join_first_submit, 6);
        sViewsWithIds.put(R.id.join_first_suc, 7);
        sViewsWithIds.put(R.id.join_name, 8);
        sViewsWithIds.put(R.id.join_nub, 9);
        sViewsWithIds.put(R.id.join_qq, 10);
        sViewsWithIds.put(R.id.join_store_name, 11);
        sViewsWithIds.put(R.id.join_text_max, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityJoinFirstBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 is twelve ids plus the root. Adding a view to the id map with slot 13 needs
        // this raised to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityJoinFirstBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (com.galvania.widget.ItemTextView) bindings[8]
            , (com.galvania.widget.ItemTextView) bindings[9]
            , (com.galvania.widget.ItemTextView) bindings[10]
            , (com.galvania.widget.ItemTextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind, so the first executeBindings call
        // clears the flags.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no tracked field change needs a rebind; the
        // constructor registered 0 observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
