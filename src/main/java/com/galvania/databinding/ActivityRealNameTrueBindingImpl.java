/*
 * Concrete binding for activity_real_name_true that only locates views and binds no values. The
 * public constructor has mapBindings fill ten slots: slot 0 holds the LinearLayout root and slots
 * 1 to 9 hold the ids listed in sViewsWithIds. The private constructor then casts each slot to the
 * type of the parent field it feeds. A single dirty-flag long, read and written under the instance
 * lock, records whether a rebind is pending, and executeBindings only clears it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityRealNameTrueBindingImpl extends ActivityRealNameTrueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the entries here. Each must match the index that the
        // private constructor reads for the same view.
        sViewsWithIds.put(R.id.real_name_backs, 1);
        sViewsWithIds.put(R.id.real_name_title, 2);
        sViewsWithIds.put(R.id.real_name_bg, 3);
        sViewsWithIds.put(R.id.real_name_icon, 4);
        sViewsWithIds.put(R.id.real_name_name, 5);
        sViewsWithIds.put(R.id.real_name_id, 6);
        sViewsWithIds.put(R.id.real_name_names, 7);
        sViewsWithIds.put(R.id.real_name_ids, 8);
        sViewsWithIds.put(R.id.real_name_date, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRealNameTrueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRealNameTrueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.real_name_date sits at slot 9, so bindings[9] becomes realNameDate,
        // and R.id.real_name_title at slot 2 becomes the last argument. Zero local fields are
        // passed because none are observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding on the root,
        // so DataBindingUtil can find it from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0 and asks for a rebind, which later runs executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, because the flags
            // start all set and invalidateAll leaves 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, resetting the flags to zero completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
