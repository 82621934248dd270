/*
 * Each row shows an add-on product and wires its cart icon. The click listener reads the
 * adapter-wide statu when the icon is tapped, not when the row is bound, so a later setStatu takes
 * effect for every row at once. The default status is 1, so taps post the event until the page
 * sets another value.
 */
package com.galvania.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.AddOnItemBean;
import com.galvania.event.AddOnItemEven;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * 凑单 / 活动商品列表。加购按钮在活动进行中（状态 1）发出 AddOnItemEven(商品id)，由页面弹出规格选择；
 * 活动未开始（0）或已结束（2）时只提示。
 */
public class AddOnItemAdp extends BaseQuickAdapter<AddOnItemBean> {
    /**
     * 活动状态：0 未开始，1 进行中，2 已结束
     */
    private int statu = 1;

    public AddOnItemAdp(List<AddOnItemBean> data) {
        super(R.layout.item_add_on_item_layout, data);
    }

    /**
     * Also rebinds all rows through notifyDataSetChanged.
     */
    public void setStatu(int statu) {
        this.statu = statu;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AddOnItemBean item) {
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.iv_item_add_on_item_iamge), item.getThumbnail());
        helper.setText(R.id.tv_item_add_on_item_title, item.getName());
        helper.setVisible(R.id.ai_tag, item.isAiFlag());
        // A bargain item (bargainFlag 1) shows its bargain price; any other item shows its SKU
        // price.
        helper.setText(R.id.tv_item_add_on_item_old_price, "¥" + (item.getBargainFlag() == 1 ? item.getBargainPrice() : item.getSkuPrice()));
        TextView marketPrice = helper.getView(R.id.money_maker);
        // The market price is set as given, without the ¥ prefix used for the price above, then
        // struck through; the anti-alias flag is passed again because setFlags replaces all flags.
        marketPrice.setText(item.getMarketPrice());
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setVisible(R.id.commission, false);
        helper.setText(R.id.item_add_on_item_activity, item.getDesc());
        helper.setText(R.id.payment_sum, item.getSoldCount() + "人付款");
        // A null or empty good rate falls back to "100", so a product without a rate shows 100%好评.
        helper.setText(R.id.favorable_sum, (TextUtils.isEmpty(item.getProductGoodRate()) ? "100" : item.getProductGoodRate()) + "%好评");
        // tradeType 1 picks the international label; any other value picks the tide label.
        helper.setText(R.id.self_sup, mContext.getString(item.getTradeType() == 1 ? R.string.international_text : R.string.tide_text));
        helper.setText(R.id.item_add_on_item_activityg, item.getActivityContent());
        // The activity label shows only when activityFlag is 1 and the content is not empty.
        helper.setVisible(R.id.item_add_on_item_activityg, item.getActivityFlag() == 1 && !TextUtils.isEmpty(item.getActivityContent()));
        ((ImageView) helper.getView(R.id.iv_item_add_on_item_add_car)).setImageResource(R.drawable.icon_addcart);
        // A new listener replaces the old one on each bind and captures this row's item, so a
        // recycled view posts the id of the product it now shows.
        helper.setOnClickListener(R.id.iv_item_add_on_item_add_car, v -> {
            if (statu == 1) {
                EventBus.getDefault().post(new AddOnItemEven(item.getId()));
            } else {
                // Every status other than 1 and 0 gives the ended message, so a value such as 5 is
                // treated like 2.
                ToastUtil.showShort(mContext, statu == 0 ? "活动未开始" : "活动已结束");
            }
        });
    }
}
