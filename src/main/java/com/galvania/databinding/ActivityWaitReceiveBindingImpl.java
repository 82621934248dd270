/*
 * Builds the concrete binding for the activity_wait_receive layout. A static table lists
 * thirty-two view ids, each with an array slot. mapBindings uses it to fill a 33-slot array whose
 * slot 0 is the root LinearLayout. The private constructor casts each slot to the type its
 * superclass field expects. The dirty-flag methods share one long under the object's lock, and
 * executeBindings only resets it because nothing is bound.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityWaitReceiveBindingImpl extends ActivityWaitReceiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 32 in the superclass constructor's parameter order; slot 0 is left for
        // the root, which mapBindings finds by its layout tag.
        sViewsWithIds.put(R.id.coy, 1);
        sViewsWithIds.put(R.id.order_price_rl, 2);
        sViewsWithIds.put(R.id.service, 3);
        sViewsWithIds.put(R.id.state_img, 4);
        sViewsWithIds.put(R.id.wait_receive_address, 5);
        sViewsWithIds.put(R.id.wait_receive_address_rl, 6);
        sViewsWithIds.put(R.id.wait_receive_back, 7);
        sViewsWithIds.put(R.id.wait_receive_buy, 8);
        sViewsWithIds.put(R.id.wait_receive_check, 9);
        sViewsWithIds.put(R.id.wait_receive_check_count, 10);
        sViewsWithIds.put(R.id.wait_receive_check_info, 11);
        sViewsWithIds.put(R.id.wait_receive_delate, 12);
        sViewsWithIds.put(R.id.wait_receive_freight, 13);
        sViewsWithIds.put(R.id.wait_receive_left, 14);
        sViewsWithIds.put(R.id.wait_receive_middle, 15);
        sViewsWithIds.put(R.id.wait_receive_minus, 16);
        sViewsWithIds.put(R.id.wait_receive_name, 17);
        sViewsWithIds.put(R.id.wait_receive_ordernub, 18);
        sViewsWithIds.put(R.id.wait_receive_ordertime, 19);
        sViewsWithIds.put(R.id.wait_receive_pay, 20);
        sViewsWithIds.put(R.id.wait_receive_phone, 21);
        sViewsWithIds.put(R.id.wait_receive_right, 22);
        sViewsWithIds.put(R.id.wait_receive_rl, 23);
        // wait_receive_rv takes slot 24, matching the RecyclerView cast in the private
        // constructor.
        sViewsWithIds.put(R.id.wait_receive_rv, 24);
        sViewsWithIds.put(R.id.wait_receive_sale, 25);
        sViewsWithIds.put(R.id.wait_receive_state, 26);
        sViewsWithIds.put(R.id.wait_receive_state_info, 27);
        sViewsWithIds.put(R.id.wait_receive_time, 28);
        sViewsWithIds.put(R.id.wait_receive_title, 29);
        sViewsWithIds.put(R.id.wait_receive_total, 30);
        sViewsWithIds.put(R.id.wait_receive_transway, 31);
        sViewsWithIds.put(R.id.wait_receive_yunfei, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityWaitReceiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: thirty-two ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityWaitReceiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local field count registers no observed fields, consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.view.View) bindings[32]
            );
        // Slot 0 holds the root, cast to LinearLayout; a different root type would fail this cast.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, so assigning it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No id is examined and nothing is kept; the call always reports true.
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
            // No view is written; the pass only clears the word, under the same lock invalidateAll
            // uses.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
