/*
 * Concrete binding for activity_real_name that finds its views once and then has no values to
 * bind. The constructor has mapBindings walk the inflated tree into nine slots: slot 0 holds the
 * root and slots 1 to 8 hold the ids in sViewsWithIds. It then passes those slots to the parent
 * constructor in the parent's field order. One long of dirty flags drives the rebind cycle:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under the
 * instance lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityRealNameBindingImpl extends ActivityRealNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The constructor's casts read the
        // same slots, so changing a slot number here means changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.real_name_back, 1);
        sViewsWithIds.put(R.id.real_name, 2);
        sViewsWithIds.put(R.id.real_idcard, 3);
        sViewsWithIds.put(R.id.real_idcard_search, 4);
        sViewsWithIds.put(R.id.real_bank_num, 5);
        sViewsWithIds.put(R.id.real_bank_search, 6);
        sViewsWithIds.put(R.id.real_phone, 7);
        sViewsWithIds.put(R.id.real_btn, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRealNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.real_bank_num is put at slot 5, so bindings[5] is cast to ItemTextView
        // and becomes realBankNum. The local field count is zero because nothing is observed.
        super(bindingComponent, root, 0
            , (com.galvania.widget.ItemTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.galvania.widget.ItemTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.galvania.widget.ItemTextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.galvania.widget.ItemTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag and then sets the root tag, so DataBindingUtil can later
        // find this binding from the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and requestRebind then schedules a pass through
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This starts true, because the field begins with all bits set and invalidateAll
            // leaves 1. It becomes false only after executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and value and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
