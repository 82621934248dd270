/*
 * Binds the confirm-order screen's views by walking the inflated tree once and passing each found
 * view to the superclass as a typed field. A static table maps 28 view ids to slots 1 through 28,
 * and slot 0 holds the root LinearLayout. The layout declares no variables or observables, so the
 * binding cycle is only dirty-flag bookkeeping. The constructor marks the binding dirty and
 * requests a rebind, and executeBindings clears the flag without touching any view.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityConfirmOrderBindingImpl extends ActivityConfirmOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the array that mapBindings returns. The slot
        // numbers must line up with the bindings[n] casts in the private constructor, or a view
        // lands in the wrong field or fails its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.conOrdRecycle, 1);
        sViewsWithIds.put(R.id.confirmOrderAddAdress_layout, 2);
        sViewsWithIds.put(R.id.confirm_order_adress_relative, 3);
        sViewsWithIds.put(R.id.confirm_order_consignee_adress, 4);
        sViewsWithIds.put(R.id.confirm_order_consignee_name, 5);
        sViewsWithIds.put(R.id.confirm_order_consignee_phone, 6);
        sViewsWithIds.put(R.id.confirm_order_counp_num, 7);
        sViewsWithIds.put(R.id.confirmOrderCoupons, 8);
        sViewsWithIds.put(R.id.confirm_order_coupons_price, 9);
        sViewsWithIds.put(R.id.confirm_order_distribution, 10);
        sViewsWithIds.put(R.id.confirm_order_distribution_relative, 11);
        sViewsWithIds.put(R.id.confirm_order_heji, 12);
        sViewsWithIds.put(R.id.confirm_order_lijian, 13);
        sViewsWithIds.put(R.id.confirm_order_postage, 14);
        sViewsWithIds.put(R.id.confirm_order_select_relative, 15);
        sViewsWithIds.put(R.id.confirm_order_select_time_relative, 16);
        sViewsWithIds.put(R.id.confirm_relative, 17);
        sViewsWithIds.put(R.id.confirm_site, 18);
        sViewsWithIds.put(R.id.confirm_time, 19);
        sViewsWithIds.put(R.id.edit_remark, 20);
        sViewsWithIds.put(R.id.iv_confirmorder_back, 21);
        sViewsWithIds.put(R.id.take_mobile, 22);
        sViewsWithIds.put(R.id.take_person, 23);
        sViewsWithIds.put(R.id.take_person_info, 24);
        sViewsWithIds.put(R.id.ti_name, 25);
        sViewsWithIds.put(R.id.ti_phone, 26);
        sViewsWithIds.put(R.id.total_price, 27);
        sViewsWithIds.put(R.id.tv_confirm_order, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityConfirmOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is sized 29: slot 0 for the root plus the 28 id entries. For example, the view
        // with id confirm_site goes to slot 18 and becomes the TextView passed 18th after the
        // local-field count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityConfirmOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding tracks no observable local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            );
        // The root LinearLayout is not exposed through the superclass; it is kept here so its tag
        // can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding for that view
        // returns this instance.
        setRootTag(root);
        // This runs after every field is assigned, because the rebind it schedules may call
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because executeBindings never inspects which bits are set; any
                // nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it, so a reader never sees a half-finished update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value is dropped and every id is reported as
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
        // Clearing the flag is the whole pass. After it, hasPendingBindings returns false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
