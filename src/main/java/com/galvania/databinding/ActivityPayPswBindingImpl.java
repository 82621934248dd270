/*
 * Concrete binding for activity_pay_psw. It walks the inflated tree once with mapBindings, casts
 * the collected views into the parent's fields, and tracks a single dirty flag. Because the layout
 * declares no variables or observed fields, executeBindings only clears the flag and binds
 * nothing.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;

public class ActivityPayPswBindingImpl extends ActivityPayPswBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the ids take slots 1 to 6. The constructor reads
        // these same indexes when casting.
        sViewsWithIds.put(R.id.pay_psw_back, 1);
        sViewsWithIds.put(R.id.pay_psw_phone, 2);
        sViewsWithIds.put(R.id.pay_psw_code, 3);
        sViewsWithIds.put(R.id.pay_psw_get_code, 4);
        sViewsWithIds.put(R.id.pay_psw, 5);
        sViewsWithIds.put(R.id.pay_psw_btn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPayPswBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 7 is the root slot plus the six ids in sViewsWithIds; adding an id
        // entry means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityPayPswBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root LinearLayout, which has no field in the parent class, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending. requestRebind then schedules
                // executeBindings, which sets the flag back to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
