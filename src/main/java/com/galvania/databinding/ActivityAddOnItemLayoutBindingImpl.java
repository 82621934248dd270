/*
 * Concrete binding for activity_add_on_item_layout that locates twenty-one views in one
 * mapBindings pass and keeps only a dirty flag as state. Slot 0 is the root RelativeLayout. Unlike
 * layouts whose root has no id, the root here goes straight into the base field addOnItemRelative,
 * so there is no separate root field. The remaining twenty slots come from the id map.
 * invalidateAll sets the flag, hasPendingBindings reads it and executeBindings clears it, each
 * under the object's lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityAddOnItemLayoutBindingImpl extends ActivityAddOnItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_on_item_title, 1);
        sViewsWithIds.put(R.id.iv_add_on_item_back, 2);
        sViewsWithIds.put(R.id.edit_shop_onItem_search_name, 3);
        sViewsWithIds.put(R.id.add_on_item_search_cancel, 4);
        sViewsWithIds.put(R.id.add_on_item_sales_promotion, 5);
        sViewsWithIds.put(R.id.activ_name, 6);
        sViewsWithIds.put(R.id.activ_time, 7);
        sViewsWithIds.put(R.id.add_on_item_activity, 8);
        sViewsWithIds.put(R.id.linear_time, 9);
        sViewsWithIds.put(R.id.tv_jinsheng, 10);
        sViewsWithIds.put(R.id.add_on_item_days, 11);
        sViewsWithIds.put(R.id.add_on_item_hours, 12);
        sViewsWithIds.put(R.id.add_on_item_minutes, 13);
        sViewsWithIds.put(R.id.add_on_item_seconds, 14);
        sViewsWithIds.put(R.id.pullLayout, 15);
        sViewsWithIds.put(R.id.itemRecycleview, 16);
        sViewsWithIds.put(R.id.item_money, 17);
        sViewsWithIds.put(R.id.desc_text, 18);
        sViewsWithIds.put(R.id.add_on_item_shopcar, 19);
        sViewsWithIds.put(R.id.add_on_item_nub, 20);
    }

    public ActivityAddOnItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array length, slot 0 for the root plus the twenty mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddOnItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameters, not slot order. For
        // example, activName takes slot 6 from R.id.activ_name, addOnItemRelative takes slot 0,
        // the root, and tvJinsheng takes slot 10. A wrong cast type here would throw
        // ClassCastException on construction.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (com.galvania.widget.EditTextWithDel) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (com.galvania.widget.PullableRecycleView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.galvania.widget.PullToRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        // The root is reached through addOnItemRelative, since slot 0 was passed into that field,
        // and its tag is cleared before setRootTag stores this binding on it.
        this.addOnItemRelative.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 1, then requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests the rebind after leaving the lock, so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Keeps nothing and returns true for every variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all this pass does; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
