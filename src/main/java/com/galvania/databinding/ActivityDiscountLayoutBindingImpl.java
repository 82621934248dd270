/*
 * Concrete binding for activity_discount_layout that finds its views once and then has no
 * expressions to evaluate. The public constructor has mapBindings walk the root and fill a 12-slot
 * array using the id-to-slot table from the static block. The private constructor then casts each
 * slot to its view type and passes it up. mDirtyFlags, guarded by synchronized(this), is the only
 * mutable state: invalidateAll marks it dirty and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityDiscountLayoutBindingImpl extends ActivityDiscountLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, so the 11 ids here fill slots 1 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.discount_title, 1);
        sViewsWithIds.put(R.id.iv_discount_back, 2);
        sViewsWithIds.put(R.id.discount_activity, 3);
        sViewsWithIds.put(R.id.linear_time, 4);
        sViewsWithIds.put(R.id.tv_jinsheng, 5);
        sViewsWithIds.put(R.id.discount_days, 6);
        sViewsWithIds.put(R.id.discount_hours, 7);
        sViewsWithIds.put(R.id.discount_minutes, 8);
        sViewsWithIds.put(R.id.discount_seconds, 9);
        sViewsWithIds.put(R.id.pullLayout, 10);
        sViewsWithIds.put(R.id.itemRecycleview, 11);
    }
    /**
     * Starts with every bit set, but the constructor's call to invalidateAll narrows it to 1
     * before construction ends.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDiscountLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the 11 mapped ids. For example R.id.discount_days
        // maps to 6, so that view lands in bindings[6] and becomes discountDays.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDiscountLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (com.galvania.widget.PullableRecycleView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (com.galvania.widget.PullToRefreshLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // The root is also the discountRelative field, so its tag is cleared through that field;
        // setRootTag then links this binding to root.
        this.discountRelative.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it in place.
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
            // No variables are kept, so the value is ignored and true is returned for every id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions, so executing only marks the binding clean, and
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
