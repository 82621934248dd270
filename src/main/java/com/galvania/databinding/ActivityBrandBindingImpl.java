/*
 * Finds the thirteen views listed in sViewsWithIds in one walk of the tree and passes them, cast
 * to their widget types, to the superclass. The public constructor sizes the mapBindings array at
 * fourteen. The private one consumes slots 1 to 13, keeps slot 0 as the root LinearLayout, then
 * lets invalidateAll mark the binding dirty. mDirtyFlags, guarded by the instance lock, is the
 * only state: invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityBrandBindingImpl extends ActivityBrandBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers double as cast positions: slot 4 must hold the RecyclerView and slot 8 the
        // SmartRefreshLayout, or the casts in the private constructor throw.
        sViewsWithIds.put(R.id.brand_des_content, 1);
        sViewsWithIds.put(R.id.brand_name, 2);
        sViewsWithIds.put(R.id.brand_name_url, 3);
        sViewsWithIds.put(R.id.brand_recycleview, 4);
        sViewsWithIds.put(R.id.describe, 5);
        sViewsWithIds.put(R.id.empty_image, 6);
        sViewsWithIds.put(R.id.iv_brand_back, 7);
        sViewsWithIds.put(R.id.pullLayout, 8);
        sViewsWithIds.put(R.id.tv_brand_new, 9);
        sViewsWithIds.put(R.id.tv_brand_price, 10);
        sViewsWithIds.put(R.id.tv_brand_sales, 11);
        sViewsWithIds.put(R.id.tv_brand_screening, 12);
        sViewsWithIds.put(R.id.tv_brand_title, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBrandBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: slot 0 for the root plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBrandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a pass is pending, and writing 1 over the initial
                // all-bits-set value still leaves one to run.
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
        // Returns true for every variable id without keeping the value, as this class has no
        // variable to set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observable fields are
        // registered and no change triggers a rebind.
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
