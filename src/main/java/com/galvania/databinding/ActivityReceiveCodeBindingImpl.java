/*
 * Concrete binding for activity_receive_code that locates its twelve named views and binds no
 * values. The public constructor has mapBindings fill thirteen slots: slot 0 holds the
 * RelativeLayout root and slots 1 to 12 hold the ids in sViewsWithIds. The private constructor
 * then casts each slot into the parent field of the same view. A long of dirty flags, changed only
 * under the instance lock, is set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityReceiveCodeBindingImpl extends ActivityReceiveCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fixed here are the indexes the private constructor reads. Renumbering an
        // entry means changing the matching cast.
        sViewsWithIds.put(R.id.receive_code_close, 1);
        sViewsWithIds.put(R.id.receive_code_count, 2);
        sViewsWithIds.put(R.id.receive_code_shop, 3);
        sViewsWithIds.put(R.id.receive_code_address, 4);
        sViewsWithIds.put(R.id.receive_code_phone, 5);
        sViewsWithIds.put(R.id.receive_code_time, 6);
        sViewsWithIds.put(R.id.receive_customer_name, 7);
        sViewsWithIds.put(R.id.receive_customer_phone, 8);
        sViewsWithIds.put(R.id.receive_customer_order, 9);
        sViewsWithIds.put(R.id.receive_code, 10);
        sViewsWithIds.put(R.id.receive_2code, 11);
        sViewsWithIds.put(R.id.receive_code_get, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityReceiveCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReceiveCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, R.id.receive_2code is at slot 11, so bindings[11] becomes receive2code, and
        // receive_code_get at slot 12 becomes receiveCodeGet. Zero local fields are passed because
        // nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag and then records this binding on the root, so
        // DataBindingUtil can look it up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0 and asks for a rebind, which later calls executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings first runs, because the flags
            // start fully set and invalidateAll leaves 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire rebind, because there are no values to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
