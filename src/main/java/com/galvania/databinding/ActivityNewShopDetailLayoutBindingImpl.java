/*
 * Concrete binding for the shop-detail layout that locates its views once at construction. A
 * static map assigns each of the twelve view ids a slot from 1 to 12. mapBindings fills a 13-slot
 * array from the root view, with the root itself in slot 0. The private constructor casts slots 1
 * to 12 into the superclass fields in order, then tags the root and schedules a first pass. With
 * no variables or expressions, the dirty flag only moves between 1 and 0.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityNewShopDetailLayoutBindingImpl extends ActivityNewShopDetailLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here and the cast indices in the private constructor are paired; changing
        // one without the other gives a field the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_new_shop_detail_back, 1);
        sViewsWithIds.put(R.id.iv_shop_detail_shopcar, 2);
        sViewsWithIds.put(R.id.new_shop_detail_rela, 3);
        sViewsWithIds.put(R.id.new_shop_detail_title, 4);
        sViewsWithIds.put(R.id.new_shop_detail_toolbar, 5);
        sViewsWithIds.put(R.id.psts_frag_micro_o2o, 6);
        sViewsWithIds.put(R.id.shop_detail_favio, 7);
        sViewsWithIds.put(R.id.shop_detail_qq_sever, 8);
        sViewsWithIds.put(R.id.shop_detail_tell_sever, 9);
        sViewsWithIds.put(R.id.tv_login_add_car, 10);
        sViewsWithIds.put(R.id.tv_login_immediately, 11);
        sViewsWithIds.put(R.id.vp_content, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNewShopDetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 equals 12 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityNewShopDetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two of the slots are app widgets (the tab strip and the pager), so their casts depend on
        // the layout declaring exactly those classes under these ids.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.galvania.widget.NewZpwPagerSlidingTabStrip) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.galvania.widget.NoScrollViewPager) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        // Registers this binding on the root so that a later bind call reuses it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll sets flag 1 and requestRebind schedules executeBindings, which
                // sets it back to 0.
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
        // Returns true for every id, although there is nothing to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The count of 0 in the constructor means no field is watched, so a change never triggers
        // a rebind.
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
