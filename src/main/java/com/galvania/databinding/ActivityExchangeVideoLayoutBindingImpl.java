/*
 * Concrete binding for activity_exchange_video_layout that resolves ten views once and evaluates
 * no expressions. mapBindings walks the root and fills a ten-slot array from the id table in the
 * static block. The private constructor casts slots 1 to 9 into the base class fields and keeps
 * the root in mboundView0. mDirtyFlags, read and written under synchronized(this), is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityExchangeVideoLayoutBindingImpl extends ActivityExchangeVideoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 9; slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.exchange_video_back, 1);
        sViewsWithIds.put(R.id.exchange_video_edit, 2);
        sViewsWithIds.put(R.id.pullLayout, 3);
        sViewsWithIds.put(R.id.exchangeRecycle, 4);
        sViewsWithIds.put(R.id.empty_layout, 5);
        sViewsWithIds.put(R.id.empty_text, 6);
        sViewsWithIds.put(R.id.cexchange_video_all_ll, 7);
        sViewsWithIds.put(R.id.cexchange_video_all, 8);
        sViewsWithIds.put(R.id.exchange_video_remove, 9);
    }
    /**
     * The root LinearLayout, slot 0, is kept only in this class and not exposed through the base.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * All bits set initially; the constructor's invalidateAll overwrites it with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExchangeVideoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus nine ids. For instance R.id.cexchange_video_all maps to 8,
        // so bindings[8] is cast to CheckBox and becomes cexchangeVideoAll.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeVideoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.galvania.widget.PullableRecycleView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (com.galvania.widget.PullToRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pending rebind so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the single bit this binding ever marks.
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
            // The binding holds no variables, so the value is dropped and true is returned for any
            // id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so the pass consists of marking the binding clean.
            mDirtyFlags = 0;
        }
    }
}
