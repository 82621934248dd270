/*
 * Binds collectable coupon rows with amount, threshold text, name and effective date, and shows
 * the received badge only for coupons whose receive status is 1.
 */
package com.galvania.adapter;

import android.view.View;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.CollectcouponBean;

import java.util.List;

/**
 * @文字类说明：优惠券
 */

public class CouponsPopuAdp extends BaseQuickAdapter<CollectcouponBean> {

    public CouponsPopuAdp(List<CollectcouponBean> data) {
        super(R.layout.item_coupons_layout, data);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int i, int i2);
    }

    /**
     * Replaced by each call to setOnItemClickListener and null until one is made.
     */
    private CouponsPopuAdp.OnRecyclerViewItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(CouponsPopuAdp.OnRecyclerViewItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectcouponBean item) {
        helper.setText(R.id.item_coupons_price, String.valueOf(item.getCouponAmount()));
        // The threshold reads as "满{target}元可用", e.g. target 100 gives "满100元可用".
        helper.setText(R.id.item_coupon_limit, "满" + item.getTargetPrice() + "元可用");
        helper.setText(R.id.item_coupons_shop_name, item.getName());
        helper.setText(R.id.item_coupons_time, item.getEffectiveDate());

        // Any status other than 1 makes the badge INVISIBLE, not GONE, so the row keeps its layout
        // space.
        if (item.getReceiveStatus() == 1) {
            helper.setBackgroundRes(R.id.item_coupons_to_receive, R.mipmap.icons_coup_has);
            helper.getView(R.id.item_coupons_to_receive).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_coupons_to_receive).setVisibility(View.INVISIBLE);
        }
    }
}
