/*
 * Binds the pre order detail layout by locating twenty-two identified views and the root
 * LinearLayout in a single tree walk, then passing them by position to
 * ActivityPreOrderDetaiBinding. Construction sets the dirty flag to 1 and requests a rebind. When
 * executeBindings runs, it only resets the flag to 0 because no expressions are bound.
 * hasPendingBindings reports true between those two points, and setVariable and onFieldChange keep
 * no state.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityPreOrderDetaiBindingImpl extends ActivityPreOrderDetaiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the array slot that the private constructor reads back. For example,
        // R.id.pre_detail_back maps to 3 and is cast to ImageView, and R.id.pre_detail_user maps
        // to 21 and is cast to RelativeLayout. Changing a slot here without changing the matching
        // cast gives a ClassCastException or a wrong field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pre_detail_address, 1);
        sViewsWithIds.put(R.id.pre_detail_addresss, 2);
        sViewsWithIds.put(R.id.pre_detail_back, 3);
        sViewsWithIds.put(R.id.pre_detail_cancle, 4);
        sViewsWithIds.put(R.id.pre_detail_cancle_time, 5);
        sViewsWithIds.put(R.id.pre_detail_icon, 6);
        sViewsWithIds.put(R.id.pre_detail_left, 7);
        sViewsWithIds.put(R.id.pre_detail_maker_level, 8);
        sViewsWithIds.put(R.id.pre_detail_maker_name, 9);
        sViewsWithIds.put(R.id.pre_detail_order_id, 10);
        sViewsWithIds.put(R.id.pre_detail_phone, 11);
        sViewsWithIds.put(R.id.pre_detail_project, 12);
        sViewsWithIds.put(R.id.pre_detail_projects, 13);
        sViewsWithIds.put(R.id.pre_detail_right, 14);
        sViewsWithIds.put(R.id.pre_detail_shop, 15);
        sViewsWithIds.put(R.id.pre_detail_shops, 16);
        sViewsWithIds.put(R.id.pre_detail_state, 17);
        sViewsWithIds.put(R.id.pre_detail_sum, 18);
        sViewsWithIds.put(R.id.pre_detail_time, 19);
        sViewsWithIds.put(R.id.pre_detail_times, 20);
        sViewsWithIds.put(R.id.pre_detail_user, 21);
        sViewsWithIds.put(R.id.pre_order_introduction, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPreOrderDetaiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the bindings array length: slot 0 for the root plus the 22 slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPreOrderDetaiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slots 1 to 22 in order. Most are TextViews, so a reordering would still
        // compile and quietly swap fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            );
        // Clearing the root's tag and then calling setRootTag lets a later lookup on root return
        // this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll overwrites the all-ones initial flag value with 1 and schedules the first
        // rebind.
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
        // Every variable id is answered with true even though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
