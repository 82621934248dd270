/*
 * Fills the 36 view handles declared by ActivityShopDetailBinding from a tree whose root is a
 * LinearLayout, and runs an empty binding cycle because no variables are declared. A static table
 * maps each needed view id to a slot. The public constructor has mapBindings walk the tree into a
 * 37-slot array. The private one casts each slot to its field's type, passes them positionally to
 * the parent, keeps the root and requests an initial rebind. Dirty state lives in a single flag
 * word guarded by the instance lock.
 */
package com.galvania.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class ActivityShopDetailBindingImpl extends ActivityShopDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 36 in the same order as the parent's constructor parameters, and slot 0
        // belongs to the root. Changing a slot here means changing the matching cast below; for
        // example, shop_detail_scroll is slot 15 and is read as GradationScrollView.
        sViewsWithIds.put(R.id.bannerRecyclre, 1);
        sViewsWithIds.put(R.id.iv_shop_brand_image, 2);
        sViewsWithIds.put(R.id.iv_shop_detail_back, 3);
        sViewsWithIds.put(R.id.iv_shop_detail_shopcar, 4);
        sViewsWithIds.put(R.id.relative_activity, 5);
        sViewsWithIds.put(R.id.shop_detail_brand_des, 6);
        sViewsWithIds.put(R.id.shop_detail_brand_name, 7);
        sViewsWithIds.put(R.id.shopDetailEnterBrand, 8);
        sViewsWithIds.put(R.id.shop_detail_favio, 9);
        sViewsWithIds.put(R.id.shop_detail_guige_relative, 10);
        sViewsWithIds.put(R.id.shop_detail_image_share, 11);
        sViewsWithIds.put(R.id.shop_detail_level_price, 12);
        sViewsWithIds.put(R.id.shop_detail_monthly_sales, 13);
        sViewsWithIds.put(R.id.shop_detail_rl, 14);
        sViewsWithIds.put(R.id.shop_detail_scroll, 15);
        sViewsWithIds.put(R.id.shop_detail_shop_des, 16);
        sViewsWithIds.put(R.id.shop_detail_shop_maketprice, 17);
        sViewsWithIds.put(R.id.shop_detail_shop_name, 18);
        sViewsWithIds.put(R.id.shop_detail_shop_postage, 19);
        sViewsWithIds.put(R.id.shop_detail_shop_price, 20);
        sViewsWithIds.put(R.id.shop_detail_tell_sever, 21);
        sViewsWithIds.put(R.id.shop_detail_title, 22);
        sViewsWithIds.put(R.id.shop_detail_to_receive, 23);
        sViewsWithIds.put(R.id.shop_detail_toolbar, 24);
        sViewsWithIds.put(R.id.tv_bunner_size, 25);
        sViewsWithIds.put(R.id.tv_bunner_total_number, 26);
        sViewsWithIds.put(R.id.tv_full_reduction, 27);
        sViewsWithIds.put(R.id.tv_full_reduction_guige, 28);
        sViewsWithIds.put(R.id.tv_login_add_car, 29);
        sViewsWithIds.put(R.id.tv_login_immediately, 30);
        sViewsWithIds.put(R.id.tv_sales_promotion_full_reduction, 31);
        sViewsWithIds.put(R.id.tv_shop_detail, 32);
        sViewsWithIds.put(R.id.tv_shop_detail_line, 33);
        sViewsWithIds.put(R.id.tv_specification, 34);
        sViewsWithIds.put(R.id.tv_specification_line, 35);
        sViewsWithIds.put(R.id.web_shop_detail, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the root slot plus the 36 table entries, and it must stay one more than the
        // largest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, since this binding observes nothing. Each
        // cast must match the real view class in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.galvania.widget.GradationScrollView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.webkit.WebView) bindings[36]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag removes the marker mapBindings used to find the root. setRootTag
        // then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so the first rebind request sees every field set. It also overwrites the
        // all-ones initial flag with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because there are no variables to claim bits of their own.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running the bindings inline here.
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
        // Reports every variable id as set even though the value is discarded, because no
        // variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no observed fields, no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, executing only resets the flag, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
