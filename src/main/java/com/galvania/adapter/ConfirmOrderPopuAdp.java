/*
 * Shows coupons in a selection popup and keeps at most one selected. Tapping a row clears every
 * coupon's flag, toggles the tapped one, posts a SelectOnItemEven on EventBus with the new state
 * and position, and redraws the list. Subscribers learn of the choice only through that event.
 */
package com.galvania.adapter;

import android.view.View;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ConfirmOrderCouponsPopuBean;
import com.galvania.event.SelectOnItemEven;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @文字类说明：优惠券弹窗
 */

public class ConfirmOrderPopuAdp extends BaseQuickAdapter<ConfirmOrderCouponsPopuBean> {
    /**
     * Position of the last tapped row, written in the click handler and sent in the event.
     */
    private int layoutPosition;

    public ConfirmOrderPopuAdp(List<ConfirmOrderCouponsPopuBean> data) {
        super(R.layout.item_confirm_order_coupons_layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ConfirmOrderCouponsPopuBean item) {
        // The marker's selected state follows the bean flag and is set in both branches, so
        // recycled rows are reset.
        if (item.isSelectCoupon()) {
            helper.getView(R.id.item_confirm_order_coupons_to_receive).setSelected(true);
        } else {
            helper.getView(R.id.item_confirm_order_coupons_to_receive).setSelected(false);
        }

        helper.setText(R.id.item_confirm_order_coupons_price, String.valueOf(item.getCouponAmount()));
        helper.setText(R.id.item_confirm_order_coupon_limit, "满" + item.getCouponTarget() + "元可用");
        helper.setText(R.id.item_confirm_order_coupons_shop_name, item.getName());
        helper.setText(R.id.item_confirm_order_coupons_time, item.getValidDate());
        helper.setOnClickListener(R.id.layout_coupon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutPosition = helper.getLayoutPosition();
                // This is read before the loop clears all flags. Without it, a tapped coupon that
                // is already selected would look unselected and be selected again instead of
                // toggled off.
                boolean flag = item.isSelectCoupon();
                for (ConfirmOrderCouponsPopuBean bean : mData) {
                    bean.setSelectCoupon(false);
                }
                if (flag) {
                    item.setSelectCoupon(false);
                    // Deselecting posts -1 as the position, e.g. tapping the selected coupon at
                    // position 2 posts (false, -1).
                    EventBus.getDefault().post(new SelectOnItemEven(false, -1));
                } else {
                    item.setSelectCoupon(true);
                    EventBus.getDefault().post(new SelectOnItemEven(true, layoutPosition));
                }

                // A full refresh is used because the cleared rows can be anywhere in the list.
                notifyDataSetChanged();
            }
        });

    }
}
