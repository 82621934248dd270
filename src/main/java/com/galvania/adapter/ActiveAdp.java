/*
 * Binds one ProductBean into a product card each time the list shows a row. The card's views are
 * set on each call, including the ones it hides, so a recycled row does not keep values from an
 * earlier product. If layout params were given to the constructor, they resize the image view
 * before the image loads.
 */
package com.galvania.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.ProductBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * 商品卡片：图片、名称、副标题、价格（议价商品显示议价价）、划线市场价、销量和活动标签
 */
public class ActiveAdp extends BaseQuickAdapter<ProductBean> {
    /**
     * 图片的布局属性，为 null 时用布局里的大小
     */
    private final LinearLayout.LayoutParams layoutParams;

    public ActiveAdp(List<ProductBean> data, LinearLayout.LayoutParams layoutParams) {
        super(R.layout.item_search_results_layout, data);
        this.layoutParams = layoutParams;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        // layoutParams is final, so within one adapter either every row gets these params or none
        // does. All rows share the same params object. With null, the image view keeps the size
        // from its layout.
        if (layoutParams != null) {
            helper.getView(R.id.item_search_results_image).setLayoutParams(layoutParams);
        }
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.item_search_results_image), item.getThumbnail());
        helper.setText(R.id.item_search_resultsp_title, item.getName());
        helper.setText(R.id.item_search_results_shop_name, item.getCaption());
        // Bargain items (bargainFlag 1) show the bargain price and all others show the SKU price.
        // For example, flag 1 with bargainPrice 59 gives "¥ 59".
        helper.setText(R.id.item_search_results_shop_price, "¥ " + (item.getBargainFlag() == 1 ? item.getBargainPrice() : item.getSkuPrice()));
        helper.setText(R.id.item_search_results_sold, "已售：" + item.getSoldCount() + "件");
        // In this card the level label and level price always stay hidden, and the old market
        // price is always shown.
        helper.setVisible(R.id.text_level, false);
        helper.setVisible(R.id.item_search_results_shop_level_price, false);
        helper.setVisible(R.id.item_search_results_shop_old_price, true);
        helper.setText(R.id.item_search_results_shop_old_price, "¥ " + item.getMarketPrice());
        TextView oldPrice = helper.getView(R.id.item_search_results_shop_old_price);
        // setFlags replaces all paint flags, so anti-aliasing is passed again together with
        // strike-through; without it the struck price would draw without smoothing.
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        helper.setText(R.id.item_search_results_reduction, item.getActivityContent());
        // The activity tag shows only when activityFlag is exactly 1; its text is still set when
        // it is hidden.
        helper.setVisible(R.id.item_search_results_reduction, item.getActivityFlag() == 1);
        // The sale badge uses the same bargain flag that chose the price above.
        helper.setVisible(R.id.item_search_results_sale, item.getBargainFlag() == 1);
    }
}
