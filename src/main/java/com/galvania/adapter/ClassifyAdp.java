/*
 * Fills one product row per ProductBean using the same price, good-rate and trade-type rules as
 * AddOnItemAdp. The cart icon and commission stay hidden, and convert sets no click listeners, so
 * the row only displays the product.
 */
package com.galvania.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.ProductBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * 分类商品的单列列表：图片、名称、价格、划线市场价、付款人数、好评率和潮品 / 跨境标签
 */
public class ClassifyAdp extends BaseQuickAdapter<ProductBean> {

    public ClassifyAdp(Context context, List<ProductBean> data) {
        super(R.layout.item_coup_results_x_layout, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.image), item.getThumbnail());
        helper.setText(R.id.tv_item_add_on_item_title, item.getName());
        // getAiFlag decides whether the tag is visible.
        helper.setVisible(R.id.ai_tag, item.getAiFlag());
        // Bargain items (bargainFlag 1) show the bargain price; all other items show the SKU
        // price.
        helper.setText(R.id.tv_item_add_on_item_old_price, "¥" + (item.getBargainFlag() == 1 ? item.getBargainPrice() : item.getSkuPrice()));
        TextView marketPrice = helper.getView(R.id.money_maker);
        // Unlike AddOnItemAdp, this market price gets a ¥ prefix; setFlags replaces all paint
        // flags, so anti-aliasing is passed again with strike-through.
        marketPrice.setText("¥" + item.getMarketPrice());
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.payment_sum, item.getSoldCount() + "人付款");
        // A null or empty rate shows as 100%好评.
        helper.setText(R.id.favorable_sum, (TextUtils.isEmpty(item.getProductGoodRate()) ? "100" : item.getProductGoodRate()) + "%好评");
        helper.setText(R.id.self_sup, mContext.getString(item.getTradeType() == 1 ? R.string.international_text : R.string.tide_text));
        helper.setVisible(R.id.commission, false);
        helper.setVisible(R.id.iv_item_add_on_item_add_car, false);
        helper.setText(R.id.item_add_on_item_activity, item.getActivityContent());
        // The activity label shows only when activityFlag is 1 and the content is not empty.
        helper.setVisible(R.id.item_add_on_item_activity, item.getActivityFlag() == 1 && !TextUtils.isEmpty(item.getActivityContent()));
        // This label always reads 折扣 and shows only for bargain items, which are the same rows
        // whose price above is the bargain price.
        helper.setText(R.id.item_add_on_item_activityg, "折扣");
        helper.setVisible(R.id.item_add_on_item_activityg, item.getBargainFlag() == 1);
    }
}
