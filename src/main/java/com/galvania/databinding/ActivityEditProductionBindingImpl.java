/*
 * Concrete binding for activity_edit_production that only locates views and binds no data.
 * mapBindings fills six slots from the root using sViewsWithIds. The private constructor casts
 * slots 1 to 5 into the base fields and keeps the root, slot 0, in mboundView0. A single dirty
 * flag under synchronized(this) tracks whether executeBindings, which merely clears it, still has
 * to run.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityEditProductionBindingImpl extends ActivityEditProductionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers start at 1 because slot 0 belongs to the root view.
        sViewsWithIds.put(R.id.edit_project_title, 1);
        sViewsWithIds.put(R.id.edit_production_back, 2);
        sViewsWithIds.put(R.id.edit_project_titles, 3);
        sViewsWithIds.put(R.id.production_fl, 4);
        sViewsWithIds.put(R.id.production_btn, 5);
    }
    /**
     * The root is stored only here; unlike the other five views it is not handed to the base
     * class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditProductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above, e.g. R.id.production_fl maps to 4 and is
        // cast to FlowLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditProductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.galvania.widget.FlowLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared before setRootTag associates this binding with the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs executeBindings once.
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
            // Any nonzero value, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variable id is accepted and nothing is stored, since the binding has no
            // variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, as there are no expressions to apply.
            mDirtyFlags = 0;
        }
    }
}
