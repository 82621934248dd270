/*
 * Builds the activity_new_deduction_shop_detail_layout binding from a fourteen-slot array that
 * mapBindings fills from the root view. Unlike ActivityMyIntegralBindingImpl and
 * ActivityMyTeachBindingImpl, it keeps no separate root field. Slot 0 is cast to RelativeLayout
 * and passed to the base class as newShopDetailRela. The binding tracks only mDirtyFlags, which
 * invalidateAll sets to 1, executeBindings clears and hasPendingBindings reads, each under the
 * instance lock.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityNewDeductionShopDetailLayoutBindingImpl extends ActivityNewDeductionShopDetailLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 13 in the order listed, and slot 0 is the root, giving 14 slots in
        // all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.new_shopdetail_relayout, 1);
        sViewsWithIds.put(R.id.vp_content, 2);
        sViewsWithIds.put(R.id.new_shop_detail_toolbar, 3);
        sViewsWithIds.put(R.id.iv_new_shop_detail_back, 4);
        sViewsWithIds.put(R.id.psts_frag_micro_o2o, 5);
        sViewsWithIds.put(R.id.new_shop_detail_title, 6);
        sViewsWithIds.put(R.id.iv_shop_detail_shopcar, 7);
        sViewsWithIds.put(R.id.shop_detail_ll, 8);
        sViewsWithIds.put(R.id.shop_detail_favio, 9);
        sViewsWithIds.put(R.id.shop_detail_tell_sever, 10);
        sViewsWithIds.put(R.id.shop_detail_qq_sever, 11);
        sViewsWithIds.put(R.id.tv_login_add_car, 12);
        sViewsWithIds.put(R.id.tv_login_immediately, 13);
    }

    public ActivityNewDeductionShopDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 must stay one more than the highest slot in sViewsWithIds, or slot 13 would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityNewDeductionShopDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's parameter order, not slot order. Slot 4 goes to the
        // first parameter, ivNewShopDetailBack; slot 0 goes to the third, newShopDetailRela; and
        // slot 2 goes to the last, vpContent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.galvania.widget.NewZpwPagerSlidingTabStrip) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.galvania.widget.NoScrollViewPager) bindings[2]
            );
        // The root is reached through the base field here, because it was passed up as
        // newShopDetailRela.
        this.newShopDetailRela.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and schedules the first rebind.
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
        // Nothing is stored, and any id is reported as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
