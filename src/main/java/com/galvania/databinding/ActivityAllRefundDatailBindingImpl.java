/*
 * Finds the views of the layout once, at construction, and hands them to the abstract parent,
 * while a dirty-flag word tracks whether a rebind is pending. The static sViewsWithIds table maps
 * each view id to a slot in the array that mapBindings fills by walking the root, and the private
 * constructor casts each slot to the parent's parameter type in slot order. With no variables or
 * observable fields in this layout, executeBindings has nothing to copy into views and only clears
 * the flags.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityAllRefundDatailBindingImpl extends ActivityAllRefundDatailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the bindings[] indexes read by the private constructor:
        // R.id.all_detail_account goes to slot 1, which becomes the first TextView argument,
        // allDetailAccount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_detail_account, 1);
        sViewsWithIds.put(R.id.all_detail_apply_check_time, 2);
        sViewsWithIds.put(R.id.all_detail_apply_time, 3);
        sViewsWithIds.put(R.id.all_detail_check, 4);
        sViewsWithIds.put(R.id.all_detail_msg, 5);
        sViewsWithIds.put(R.id.all_detail_order_id, 6);
        sViewsWithIds.put(R.id.all_detail_price, 7);
        sViewsWithIds.put(R.id.all_detail_reason, 8);
        sViewsWithIds.put(R.id.all_detail_state, 9);
        sViewsWithIds.put(R.id.all_detail_state_info, 10);
        sViewsWithIds.put(R.id.all_detail_success, 11);
        sViewsWithIds.put(R.id.all_detail_time, 12);
        sViewsWithIds.put(R.id.all_detail_total_price, 13);
        sViewsWithIds.put(R.id.apply_back, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAllRefundDatailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size: slot 0 for the root plus the 14 id slots, 1 to 14, listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAllRefundDatailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as local field count matches onFieldChange, which observes nothing; each
        // cast throws ClassCastException if the view with that id has another type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on root so a later lookup
        // from that view returns this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag in use; the lock orders this write against
                // executeBindings clearing it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones initial value before the
            // constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every variableId is accepted, the value is ignored and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change since no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags under the lock; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
