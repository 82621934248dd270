/*
 * Binds search result beans into product cards. Each card shows a thumbnail sized by
 * caller-supplied layout params, plus name, price, caption and sold count. Either a struck-through
 * market price or a level price is shown, along with a promotion tag chosen from actType and a
 * sale badge.
 */
package com.galvania.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.SearchResultsBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class SearchResultsAdp extends BaseQuickAdapter<SearchResultsBean> {
    //布局属性
    private LinearLayout.LayoutParams layoutParams;

    public SearchResultsAdp(List<SearchResultsBean> data, LinearLayout.LayoutParams layoutParams) {
        super(R.layout.item_search_results_layout, data);
        this.layoutParams = layoutParams;
    }


    @Override
    protected void convert(BaseViewHolder helper, SearchResultsBean item) {

        helper.getView(R.id.item_search_results_image).setLayoutParams(layoutParams);

        // Concatenating with "" hands ImageUtil a String whatever getThumbnail returns; a null
        // becomes the text "null".
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.item_search_results_image), item.getThumbnail() + "");
        helper.setText(R.id.item_search_resultsp_title, item.getName());
        helper.setText(R.id.item_search_results_shop_price, "¥ " + item.getSkuPrice());
        helper.setText(R.id.item_search_results_shop_name, item.getCaption());
        helper.setText(R.id.item_search_results_sold, "已售：" + item.getSoldCount() + "件");
        // Only the exact empty string counts as no level price; a null level price takes the else
        // branch and shows the level views.
        if ("".equals(item.getLevelPrice())) {
            helper.setVisible(R.id.text_level, false);
            helper.setVisible(R.id.item_search_results_shop_level_price, false);
            helper.setVisible(R.id.item_search_results_shop_old_price, true);
        } else {
            helper.setVisible(R.id.text_level, true);
            helper.setVisible(R.id.item_search_results_shop_level_price, true);
            helper.setVisible(R.id.item_search_results_shop_old_price, false);
        }
        // Both price texts are set on every bind, whichever of the two views is visible.
        helper.setText(R.id.item_search_results_shop_level_price, "¥ " + item.getLevelPrice());
        helper.setText(R.id.item_search_results_shop_old_price, "¥ " + item.getMarketPrice());
        TextView oldPrice = (TextView) helper.getView(R.id.item_search_results_shop_old_price);
        // setFlags adds strike-through to the paint's existing flags.
        oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        //1 满减； 2 满折；3满赠
        if (item.getActType() == 1) {
            helper.setText(R.id.item_search_results_reduction, "满减");
        } else if (item.getActType() == 2) {
            helper.setText(R.id.item_search_results_reduction, "满折");
        } else if (item.getActType() == 3) {
            helper.setText(R.id.item_search_results_reduction, "满赠");
        }
        // The tag is visible for any actType other than -1; a value outside 1 to 3 sets no text in
        // the branches above.
        helper.setVisible(R.id.item_search_results_reduction, item.getActType() != -1);
        // The sale badge shows only when bargainFlag equals 1.
        helper.setVisible(R.id.item_search_results_sale, item.getBargainFlag() == 1);
    }
}
