/*
 * Concrete binding for the shop detail layout: it collects all 55 bound views in one pass over the
 * inflated tree and hands them to the abstract parent as typed fields. A static table maps view
 * ids to slot numbers. mapBindings fills an Object array from that table and from the binding tags
 * on the root and one other view, then the private constructor casts each slot into its field. No
 * variables or observables are stored, so the cycle of invalidateAll, requestRebind and
 * executeBindings only sets and clears a dirty flag and never touches a view.
 */
package com.galvania.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvania.R;

public class FragmentShopdetailLayoutBindingImpl extends FragmentShopdetailLayoutBinding {

    /**
     * With no included layouts that carry their own bindings, mapBindings receives null and builds
     * no nested binding objects.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids and values are slot indexes in the bindings array; slots 0 and 1 have no
     * entry because those two views are matched by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots in this table run from 2 to 54; changing one means changing the matching
        // bindings[n] cast in the private constructor, or a field gets the wrong view or the cast
        // throws ClassCastException.
        sViewsWithIds.put(R.id.shop_detail_scroll, 2);
        sViewsWithIds.put(R.id.shop_detail_percent, 3);
        sViewsWithIds.put(R.id.bannerRecyclre, 4);
        sViewsWithIds.put(R.id.shop_detail_linear, 5);
        sViewsWithIds.put(R.id.tv_bunner_size, 6);
        sViewsWithIds.put(R.id.tv_bunner_total_number, 7);
        sViewsWithIds.put(R.id.shop_detail_shop_name, 8);
        sViewsWithIds.put(R.id.shop_detail_shop_des, 9);
        sViewsWithIds.put(R.id.shop_detail_image_share, 10);
        sViewsWithIds.put(R.id.shop_detail_shop_price, 11);
        sViewsWithIds.put(R.id.shop_detail_shop_maketprice, 12);
        sViewsWithIds.put(R.id.shop_detail_level_price, 13);
        sViewsWithIds.put(R.id.shop_detail_shop_postage, 14);
        sViewsWithIds.put(R.id.shop_detail_monthly_sales, 15);
        sViewsWithIds.put(R.id.tv_service, 16);
        sViewsWithIds.put(R.id.tv_authenticity_commitment, 17);
        sViewsWithIds.put(R.id.tv_false_a_compensate_ten, 18);
        sViewsWithIds.put(R.id.shop_detail_guige_relative, 19);
        sViewsWithIds.put(R.id.tv_coupon_redemption_guige, 20);
        sViewsWithIds.put(R.id.tv_full_reduction_guige, 21);
        sViewsWithIds.put(R.id.shop_detail_to_receive, 22);
        sViewsWithIds.put(R.id.tv_coupon_redemption, 23);
        sViewsWithIds.put(R.id.tv_full_reduction, 24);
        sViewsWithIds.put(R.id.relative_activity, 25);
        sViewsWithIds.put(R.id.tv_sales_promotion, 26);
        sViewsWithIds.put(R.id.tv_sales_promotion_full_reduction, 27);
        sViewsWithIds.put(R.id.shop_detail_sales_promotion, 28);
        sViewsWithIds.put(R.id.tv_package_mail, 29);
        sViewsWithIds.put(R.id.relative_comments, 30);
        sViewsWithIds.put(R.id.shop_detail_evaluation, 31);
        sViewsWithIds.put(R.id.shop_detail_evaluation_heard, 32);
        sViewsWithIds.put(R.id.shop_detail_evaluation_name, 33);
        sViewsWithIds.put(R.id.item_services_sentiment_ratingbar, 34);
        sViewsWithIds.put(R.id.item_services_sentiment_time, 35);
        sViewsWithIds.put(R.id.shop_evaluation_text, 36);
        sViewsWithIds.put(R.id.evaluation_photo_linear, 37);
        sViewsWithIds.put(R.id.evaluation_photo_one, 38);
        sViewsWithIds.put(R.id.evaluation_photo_two, 39);
        sViewsWithIds.put(R.id.evaluation_photo_three, 40);
        sViewsWithIds.put(R.id.evaluation_photo_four, 41);
        sViewsWithIds.put(R.id.shop_sku, 42);
        sViewsWithIds.put(R.id.shop_store, 43);
        sViewsWithIds.put(R.id.evaluation_all, 44);
        sViewsWithIds.put(R.id.iv_shop_brand_image, 45);
        sViewsWithIds.put(R.id.shop_detail_brand_name, 46);
        sViewsWithIds.put(R.id.shop_detail_brand_des, 47);
        sViewsWithIds.put(R.id.shopDetailEnterBrand, 48);
        sViewsWithIds.put(R.id.ll_pull_up, 49);
        sViewsWithIds.put(R.id.shop_detail_ll, 50);
        sViewsWithIds.put(R.id.shop_detail_favio, 51);
        sViewsWithIds.put(R.id.shop_detail_tell_sever, 52);
        sViewsWithIds.put(R.id.tv_login_add_car, 53);
        // Slot 54 is the highest one used, which is why the public constructor asks mapBindings
        // for 55 slots.
        sViewsWithIds.put(R.id.tv_login_immediately, 54);
    }

    /**
     * The library calls this for a root inflated from the layout. mapBindings walks the tree once
     * and returns the filled array that the private constructor consumes; for example, the view
     * with id R.id.shop_detail_scroll lands in bindings[2] and becomes shopDetailScroll.
     */
    public FragmentShopdetailLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 55 must stay one above the highest slot used in this class, or writing that
        // slot would throw ArrayIndexOutOfBoundsException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * The slots are cast in the parent's alphabetical parameter order, which is why the indexes
     * look unordered: the first argument, bannerRecyclre, comes from slot 4. The 0 passed up means
     * no observed fields are tracked.
     */
    private FragmentShopdetailLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[44]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (com.hedgehog.ratingbar.RatingBar) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[28]
            , (com.galvania.widget.GradationScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (com.galvania.widget.SlideDetailsLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            );
        // These two views were found by binding tag at slots 0 and 1, and the tags are cleared
        // once mapping is done; this must follow super(), because the fields are set there.
        this.shopDetailRl.setTag(null);
        this.svSwitch.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view
        // later.
        setRootTag(root);
        // Starts dirty so that one binding pass is scheduled after construction, even though that
        // pass has nothing to apply.
        invalidateAll();
    }

    /**
     * 0x1 is the only flag bit in use. The lock keeps this write from racing with executeBindings
     * clearing the flags, and requestRebind schedules the pass instead of running it inline.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after each later invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing: the argument is ignored and true is returned for every variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With zero local fields no observable is ever registered, so every call reports that nothing
     * changed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is resetting the flags under the lock, because this class has no bound
     * expressions to apply to views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
