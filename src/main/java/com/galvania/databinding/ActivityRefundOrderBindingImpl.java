/*
 * Builds the refund order binding with one walk of the inflated tree. mapBindings uses the static
 * id table to collect 33 views by id, plus the root, into a 34-slot array. The private constructor
 * casts each slot and hands the views to the superclass, then tags the root LinearLayout with this
 * binding. The screen has no variables or observables to track. So binding work comes down to one
 * dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvania.R;

public class ActivityRefundOrderBindingImpl extends ActivityRefundOrderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots are numbered 1 to 33 in the order listed here. Slot 0 belongs to the root, which
        // has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refund_order_back, 1);
        sViewsWithIds.put(R.id.refund_order_state, 2);
        sViewsWithIds.put(R.id.refund_order_notice, 3);
        sViewsWithIds.put(R.id.refund_order_schedule, 4);
        sViewsWithIds.put(R.id.rg1, 5);
        sViewsWithIds.put(R.id.rg2, 6);
        sViewsWithIds.put(R.id.rg3_line, 7);
        sViewsWithIds.put(R.id.rg3, 8);
        sViewsWithIds.put(R.id.refund_order_img, 9);
        sViewsWithIds.put(R.id.refund_order_title, 10);
        sViewsWithIds.put(R.id.refund_order_scale, 11);
        sViewsWithIds.put(R.id.refund_order_price, 12);
        sViewsWithIds.put(R.id.refund_order_nub, 13);
        sViewsWithIds.put(R.id.refund_order_reason, 14);
        sViewsWithIds.put(R.id.refund_order_account, 15);
        sViewsWithIds.put(R.id.refund_order_explain, 16);
        sViewsWithIds.put(R.id.refund_order_update, 17);
        sViewsWithIds.put(R.id.refund_order_fl, 18);
        sViewsWithIds.put(R.id.order_retrun_info, 19);
        sViewsWithIds.put(R.id.refund_order_address, 20);
        sViewsWithIds.put(R.id.refund_order_name, 21);
        sViewsWithIds.put(R.id.refund_order_phone, 22);
        sViewsWithIds.put(R.id.order_check_msg, 23);
        sViewsWithIds.put(R.id.refund_order_business, 24);
        sViewsWithIds.put(R.id.order_price_info, 25);
        sViewsWithIds.put(R.id.refund_order_accounts, 26);
        sViewsWithIds.put(R.id.refund_order_payway, 27);
        sViewsWithIds.put(R.id.refund_order_time, 28);
        sViewsWithIds.put(R.id.order_time, 29);
        sViewsWithIds.put(R.id.refund_order_id, 30);
        sViewsWithIds.put(R.id.refund_order_apply_time, 31);
        sViewsWithIds.put(R.id.refund_order_check_time, 32);
        sViewsWithIds.put(R.id.refund_order_success_time, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public ActivityRefundOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 = the 33 registered ids plus root slot 0. Adding an id to the table means raising
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityRefundOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices follow the superclass parameter order, not the id table. For example, the
        // first argument, orderCheckMsg, is slot 23 because order_check_msg was registered as 23.
        // refundOrderBack is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[16]
            , (com.galvania.widget.FlowLayout) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[8]
            , (android.view.View) bindings[7]
            );
        // Slot 0 is the root view. It is kept here because it has no id in the table and no field
        // in the superclass.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        // Tags the root with this binding, so a later lookup on that view can return this same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since there is nothing else to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when
        // writing it.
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
        // Clears the flag under the same lock, so a concurrent hasPendingBindings sees either
        // pending or done. No view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
