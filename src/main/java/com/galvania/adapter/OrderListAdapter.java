/*
 * Binds order product rows into one layout that holds two alternative blocks, picked by product
 * type: type 0 shows the full goods block with price, quantity, spec text and an after-sale
 * button, and type 1 shows a compact name-and-count block that opens the product detail screen
 * when tapped. The fields isUnity, isShowRefundBtn and orderType are read on every bind, so
 * callers set them before the list binds or refresh it after changing them. After-sale taps leave
 * through the ApplyRefund callback with the row's layout position, and setOnClickCommand supplies
 * that callback.
 */
package com.galvania.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.OrderBean;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.OrderProductInfoListBean> {
    private ApplyRefund applyRefund;
    public boolean isShowRefundBtn = true;
    public boolean isUnity = false;
    private int orderType = 0; // 11-抵值券的订单orderType为11;
    private Context mContext;

    public OrderListAdapter(Context context, List<OrderBean.OrderProductInfoListBean> list, boolean isOrderDetail) {
        super(R.layout.item_after_sale_list, list);
        this.isOrderDetail = isOrderDetail;
        this.mContext = context;
    }

    /**
     * Set once by the constructor. Together with isShowRefundBtn it gates both after-sale views,
     * so a list built with false never shows them.
     */
    private boolean isOrderDetail;

    @Override
    protected void convert(BaseViewHolder helper, OrderBean.OrderProductInfoListBean item) {
        View goodsLy = helper.getView(R.id.goods_layout);
        View goodsInfoLy = helper.getView(R.id.goodsInfoRL2);
        // Product types other than 0 and 1 match neither branch, so neither block's visibility is
        // changed for that row.
        if (item.getProductType() == 0) {
            goodsLy.setVisibility(View.VISIBLE);
            goodsInfoLy.setVisibility(View.GONE);
            // 商品
            ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.after_item_img), item.getThumbnail());
            if (isUnity) {
                helper.getView(R.id.unity_tag).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.unity_tag).setVisibility(View.GONE);
            }

            helper.setText(R.id.after_item_title, item.getProductName());
            if (orderType == 11) {  // 抵值券
                // Example: a deduct price of 10 and a base price of 5 give "￥10现金券+5元". Any
                // orderType other than 11 shows only the plain price.
                helper.setText(R.id.after_item_price, "￥" + item.getDeductPrice() + "现金券+" + item.getBasePrice() + "元");
            } else {
                helper.setText(R.id.after_item_price, "¥" + item.getPrice());
            }
            helper.setText(R.id.after_item_nub, "×" + item.getCount());
            // Each attribute value gets a trailing space, so [red, XL] becomes "red XL ". When the
            // list is null or empty, the spec view is not written.
            if (item.getAttributeValue() != null
                    && item.getAttributeValue().size() > 0) {
                StringBuilder specStr = new StringBuilder("");
                for (int i = 0; i < item.getAttributeValue().size(); i++) {
                    specStr.append(item.getAttributeValue().get(i));
                    specStr.append(" ");
                }
                helper.setText(R.id.after_item_scale, specStr.toString());
            }

            helper.setVisible(R.id.after_item_apply_count, isOrderDetail && isShowRefundBtn && item.getRefundCount() > 0);
            // The count text is written even while the label is hidden.
            helper.setText(R.id.after_item_apply_count, "该商品已申请售后（" + item.getRefundCount() + "）");
            // The button shows when the item already has refunds or still has refundable units.
            // When both counts are 0 it is hidden.
            helper.getView(R.id.after_item_btn).setVisibility(isOrderDetail && isShowRefundBtn && (item.getRefundCount() > 0 || item.getRefundableNumber() > 0) ? View.VISIBLE : View.GONE);
            // refundableNumber alone picks the look. Nonzero gives a red background, white text
            // and the count in the label, for example 2 gives "申请售后（2）". Zero gives the grey style
            // and a label with no count.
            helper.getView(R.id.after_item_btn).setBackgroundResource(item.getRefundableNumber() != 0 ? R.drawable.bg_red_corner5 : R.drawable.coner_sliver_3);
            helper.setTextColor(R.id.after_item_btn, ContextCompat.getColor(mContext, item.getRefundableNumber() != 0 ? R.color.color_white : R.color.color_999999));
            helper.setText(R.id.after_item_btn, item.getRefundableNumber() == 0 ? "申请售后" : "申请售后（" + item.getRefundableNumber() + "）");

            // The position is read when the button is tapped, so it matches the row's current
            // place in the list.
            helper.getView(R.id.after_item_btn).setOnClickListener(v -> {
                if (item.getRefundableNumber() != 0) {
                    //不能申请售后时点击不处理
                    applyRefund.apply(helper.getLayoutPosition());
                }
            });
        } else if (item.getProductType() == 1) {
            goodsLy.setVisibility(View.GONE);
            goodsInfoLy.setVisibility(View.VISIBLE);
            // This block marks the count with a plain "x", while the goods block uses "×".
            helper.setText(R.id.desc_text, item.getProductName()).setText(R.id.noBuy_text, "x" + item.getCount());
            //点击要跳转到商品详情
            goodsInfoLy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到商品详情页面
                    // The product id is passed as a string extra.
                    mContext.startActivity(new Intent(mContext, GoodsDetailMallActivity.class).putExtra("productId", item.getProductId() + ""));
                }
            });
        }
    }

    /**
     * The refund click handler calls this callback directly, so it must be set before any
     * refundable button is tapped.
     */
    public void setOnClickCommand(ApplyRefund applyRefund) {
        this.applyRefund = applyRefund;
    }

    public void setUnity(boolean unity) {
        isUnity = unity;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * Receives the layout position of the tapped row. The caller maps it back to its own list
     * item.
     */
    public interface ApplyRefund {
        void apply(int position);
    }

}
