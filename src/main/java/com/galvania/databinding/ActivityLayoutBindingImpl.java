/*
 * Builds the binding for activity_layout. mapBindings fills a fourteen-slot array with the root
 * LinearLayout and the thirteen views in the id map. Slots 1 to 13 are cast and passed to the
 * parent constructor in order, and slot 0 stays as the root. No variables or observables are
 * bound, so executeBindings only clears mDirtyFlags. invalidateAll sets one bit and requests a
 * rebind, and hasPendingBindings reads the flags under the same lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityLayoutBindingImpl extends ActivityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, pullLayout is slot 13 and is cast to PullToRefreshLayout, the last
        // constructor argument, while iv_activity_back in slot 11 becomes the ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actiivty_text, 1);
        sViewsWithIds.put(R.id.activity_recycleview, 2);
        sViewsWithIds.put(R.id.activity_relative, 3);
        sViewsWithIds.put(R.id.add_activity_activity, 4);
        sViewsWithIds.put(R.id.add_activity_days, 5);
        sViewsWithIds.put(R.id.add_activity_hours, 6);
        sViewsWithIds.put(R.id.add_activity_minutes, 7);
        sViewsWithIds.put(R.id.add_activity_sales_promotion, 8);
        sViewsWithIds.put(R.id.add_activity_seconds, 9);
        sViewsWithIds.put(R.id.add_activity_title, 10);
        sViewsWithIds.put(R.id.iv_activity_back, 11);
        sViewsWithIds.put(R.id.linear_time, 12);
        sViewsWithIds.put(R.id.pullLayout, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 is the thirteen ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.galvania.widget.PullToRefreshLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with one bit and schedules the first rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so executeBindings only resets the flags, which
        // ends the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
