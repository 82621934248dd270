/*
 * Concrete binding for the stores layout. mapBindings fills a two-slot array, with slot 0 from the
 * root's binding tag and slot 1 from the storesRecycleview id, and the private constructor casts
 * both slots into the parent's fields. No variables or observables exist, so invalidateAll and
 * executeBindings only set and clear the dirty flag.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class FragmentStoresLayoutBindingImpl extends FragmentStoresLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This is the only lookup by id; the root needs no entry, since mapBindings finds it by
        // tag and puts it at slot 0.
        sViewsWithIds.put(R.id.storesRecycleview, 1);
    }

    public FragmentStoresLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, because the highest index used is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStoresLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galvania.widget.PullToRefreshLayout) bindings[0]
            , (com.galvania.widget.PullableRecycleView) bindings[1]
            );
        // Clears the root's binding tag once mapping is done, before setRootTag stores this
        // binding on that same view.
        this.pullLayout.setTag(null);
        setRootTag(root);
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

    /**
     * There is nothing to bind, so the pass only resets the flags, which makes hasPendingBindings
     * return false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
