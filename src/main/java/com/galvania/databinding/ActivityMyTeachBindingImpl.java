/*
 * Builds the activity_my_teach binding by mapping the layout's views into a five-slot array. It
 * hands the four views that have ids to ActivityMyTeachBinding and keeps the root LinearLayout in
 * mboundView0. With nothing to evaluate, executeBindings only clears mDirtyFlags, while
 * invalidateAll sets it to 1 and requests a rebind.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityMyTeachBindingImpl extends ActivityMyTeachBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because the root sits at slot 0; for instance, my_teach_update
        // takes slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.my_teach_back, 1);
        sViewsWithIds.put(R.id.my_teach_update, 2);
        sViewsWithIds.put(R.id.pullLayout, 3);
        sViewsWithIds.put(R.id.my_teach_rv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyTeachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array mapBindings returned, indexed by the slots set up in the static block.
     */
    private ActivityMyTeachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.galvania.widget.PullableRecycleView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.galvania.widget.PullToRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once the fields are set and the root tag is recorded, so the first rebind
        // sees a complete binding.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a
        // value written on another thread is visible here. The flag stays nonzero from
        // construction until executeBindings runs.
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
        // Returns false for every field change; nothing is observed, since the local field count
        // is 0.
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
