/*
 * Resolves the fifteen views of the cash-withdrawal layout into the superclass fields with a
 * single tree walk and keeps the root LinearLayout privately. The layout declares no variables or
 * observables. So invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * one dirty flag, each under this object's lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityGetCashBindingImpl extends ActivityGetCashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 15 must match the bindings[n] casts in the private constructor. For
        // example, get_cash_bank_img maps to slot 8 and is cast to ImageView, which must be its
        // real class in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.get_cash, 1);
        sViewsWithIds.put(R.id.get_cash_actual, 2);
        sViewsWithIds.put(R.id.get_cash_all, 3);
        sViewsWithIds.put(R.id.get_cash_back, 4);
        sViewsWithIds.put(R.id.get_cash_balance, 5);
        sViewsWithIds.put(R.id.get_cash_bank, 6);
        sViewsWithIds.put(R.id.get_cash_bank_id, 7);
        sViewsWithIds.put(R.id.get_cash_bank_img, 8);
        sViewsWithIds.put(R.id.get_cash_bank_name, 9);
        sViewsWithIds.put(R.id.get_cash_btn, 10);
        sViewsWithIds.put(R.id.get_cash_empty_card, 11);
        sViewsWithIds.put(R.id.get_cash_fee, 12);
        sViewsWithIds.put(R.id.get_cash_note, 13);
        sViewsWithIds.put(R.id.get_cash_record, 14);
        sViewsWithIds.put(R.id.get_cash_rl, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGetCashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 16 covers root slot 0 plus the fifteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityGetCashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed after every assignment, because the rebind it requests may run executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only zero versus nonzero is tested, so setting one bit is enough to mark a
                // pending rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock used by the writers, so a concurrent reset or
            // invalidation is seen whole.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables in the layout, the value is discarded and every id is reported as
        // accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass changes no view; clearing the flag leaves hasPendingBindings false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
