/*
 * Creates the concrete pre-order detail binding by scanning the inflated tree once into a
 * thirty-slot array and handing out the slots. The public constructor supplies the array from
 * mapBindings. The private one passes slots 1 to 29 to the parent in order, keeps slot 0 as the
 * root LinearLayout, clears its tag, stores this binding on the root and calls invalidateAll. From
 * then on a single dirty bit under the instance lock is the whole state, since no variables or
 * observed fields exist.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityUserPreOrderDetaiBindingImpl extends ActivityUserPreOrderDetaiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put pairs a view id with the array slot whose value becomes the matching
        // constructor argument. Slots run from 1 to 29 without gaps, and slot 0 stays reserved for
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_ll, 1);
        sViewsWithIds.put(R.id.user_detail_address, 2);
        sViewsWithIds.put(R.id.user_detail_back, 3);
        sViewsWithIds.put(R.id.user_detail_cancle_times, 4);
        sViewsWithIds.put(R.id.user_detail_cancle_times_title, 5);
        sViewsWithIds.put(R.id.user_detail_icon, 6);
        sViewsWithIds.put(R.id.user_detail_left, 7);
        sViewsWithIds.put(R.id.user_detail_left_time, 8);
        sViewsWithIds.put(R.id.user_detail_maker_level, 9);
        sViewsWithIds.put(R.id.user_detail_maker_name, 10);
        sViewsWithIds.put(R.id.user_detail_order_id, 11);
        sViewsWithIds.put(R.id.user_detail_phone, 12);
        sViewsWithIds.put(R.id.user_detail_price_rl, 13);
        sViewsWithIds.put(R.id.user_detail_project, 14);
        sViewsWithIds.put(R.id.user_detail_refund, 15);
        sViewsWithIds.put(R.id.user_detail_refund_account, 16);
        sViewsWithIds.put(R.id.user_detail_refund_order_id, 17);
        sViewsWithIds.put(R.id.user_detail_refund_rl, 18);
        sViewsWithIds.put(R.id.user_detail_refund_time, 19);
        sViewsWithIds.put(R.id.user_detail_right, 20);
        sViewsWithIds.put(R.id.user_detail_service, 21);
        sViewsWithIds.put(R.id.user_detail_service_code, 22);
        sViewsWithIds.put(R.id.user_detail_service_code_one, 23);
        sViewsWithIds.put(R.id.user_detail_service_code_two, 24);
        sViewsWithIds.put(R.id.user_detail_shop, 25);
        sViewsWithIds.put(R.id.user_detail_state, 26);
        sViewsWithIds.put(R.id.user_detail_sum, 27);
        sViewsWithIds.put(R.id.user_detail_time, 28);
        sViewsWithIds.put(R.id.user_detail_times, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserPreOrderDetaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: twenty-nine mapped ids plus the root in slot 0, so the count and the map
        // must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityUserPreOrderDetaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the element type in the layout, or construction fails with
        // ClassCastException. For example, slot 6 is cast to ImageView and lands in
        // userDetailIcon.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag from the root once the root has been placed in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first scheduled bind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; setting it makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes, so a value set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores both arguments and returns true for every id; no state changes.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Trace: the initializer sets all ones, the constructor's invalidateAll sets 1, and
            // this sets 0, so hasPendingBindings turns false only after the first bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
