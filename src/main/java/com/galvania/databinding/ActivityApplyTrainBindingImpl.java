/*
 * Finds the seven id-bearing views of activity_apply_train plus the root LinearLayout in one pass,
 * and stores them in the parent's fields. A static table tells mapBindings which array slot each
 * view goes into. The private constructor casts those slots and then calls invalidateAll, which
 * schedules a first binding pass. The binding holds no variables or expressions, so a pass only
 * clears the dirty flag, and the flag only records whether a pass is still pending.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityApplyTrainBindingImpl extends ActivityApplyTrainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids start at 1. For example, R.id.apply_train_phone maps to 5, so the EditText lands in
     * bindings[5] and becomes applyTrainPhone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.apply_train_area, 1);
        sViewsWithIds.put(R.id.apply_train_area_info, 2);
        sViewsWithIds.put(R.id.apply_train_back, 3);
        sViewsWithIds.put(R.id.apply_train_img, 4);
        sViewsWithIds.put(R.id.apply_train_phone, 5);
        sViewsWithIds.put(R.id.apply_train_time, 6);
        sViewsWithIds.put(R.id.apply_train_update, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityApplyTrainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is the root in slot 0 plus the seven ids in the table. A new id given
        // slot 8 would need this count raised to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityApplyTrainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is the layout's root, which mapBindings locates by its tag rather than by an id.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during lookup. setRootTag then records this binding
        // on the root, so that a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending pass, so hasPendingBindings is true right after construction.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock, then requests a rebind. Until executeBindings runs,
     * hasPendingBindings reports true.
     */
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

    /**
     * Stores nothing and returns true for any variable id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count is 0, so no observable is ever registered and no change notification
     * leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags under the lock; there is no expression to evaluate, so no view is
     * changed.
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
