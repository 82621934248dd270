/*
 * Fills the record list binding from an inflated view tree. mapBindings collects six views by id
 * into an array whose slot 0 holds the root LinearLayout. Those views then go to the superclass
 * constructor by index. The root is itself the recordLls field, so no separate root field is kept.
 * The binding state is one dirty flag: invalidateAll sets it, and executeBindings clears it
 * without touching any view.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;

public class ActivityRecordListBindingImpl extends ActivityRecordListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.record_back, 1);
        sViewsWithIds.put(R.id.record_rl, 2);
        sViewsWithIds.put(R.id.record_preorder, 3);
        sViewsWithIds.put(R.id.record_preorder_cancle, 4);
        sViewsWithIds.put(R.id.pullLayout, 5);
        sViewsWithIds.put(R.id.rv_order, 6);
    }

    public ActivityRecordListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 and the registered ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRecordListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // pullLayout comes from slot 5, and recordLls from slot 0, which is the root. If an index
        // here is wrong, the wrong view is cast, which throws ClassCastException when the types
        // differ.
        super(bindingComponent, root, 0
            , (com.galvania.widget.PullToRefreshLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (com.galvania.widget.PullableRecycleView) bindings[6]
            );
        // Resets the root's plain tag before setRootTag stores this binding on it.
        this.recordLls.setTag(null);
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
        // There are no observable fields (local field count 0), so a change notice never triggers
        // a rebind.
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
