/*
 * Binds product search results to home cards. Each card shows an image sized by caller-supplied
 * layout params, the name, caption, SKU price and sold count. When a level price is present, it is
 * shown with its label in place of the struck-through market price. An activity badge and a
 * bargain badge appear according to the item's flags.
 */
package com.galvania.adapter;

import android.graphics.Paint;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.SearchResultsBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class HomeItemPopuGoodAdp  extends BaseQuickAdapter<SearchResultsBean> {
    /**
     * One LayoutParams instance, given by the caller, is applied to every card's image, so all
     * card images share the same size.
     */
    private LinearLayout.LayoutParams layoutParams;
    public HomeItemPopuGoodAdp(List<SearchResultsBean> data,LinearLayout.LayoutParams layoutParams) {
        super(R.layout.item_home_popu_good_layout, data);
        this.layoutParams=layoutParams;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultsBean item) {
        helper.getView(R.id.item_home_popugoods_image).setLayoutParams(layoutParams);
        ImageUtil.displayImagess(mContext, helper.getView(R.id.item_home_popugoods_image), item.getThumbnail());
        helper.setText(R.id.item_home_popugoods_shop_title,item.getName());
        helper.setText(R.id.item_home_popugoods_shop_name,item.getCaption());
        helper.setText(R.id.item_home_popugoods_shop_price, "¥ " + item.getSkuPrice());
        helper.setText(R.id.item_home_popugoods_sold, "已售：" + item.getSoldCount() + "件");
        // Only an exact empty string counts as "no level price". A null value goes to the else
        // branch, like any non-empty value.
        if ("".equals(item.getLevelPrice())) {
            helper.setVisible(R.id.text_level, false);
            helper.setVisible(R.id.item_home_popugoods_shop_level_price, false);
            helper.setVisible(R.id.item_home_popugoods_shop_old_price, true);
        } else {
            helper.setVisible(R.id.text_level, true);
            helper.setVisible(R.id.item_home_popugoods_shop_level_price, true);
            helper.setVisible(R.id.item_home_popugoods_shop_old_price, false);
        }
        // Both price texts are written on every bind whichever one is visible, so a recycled card
        // never shows the previous product's prices.
        helper.setText(R.id.item_home_popugoods_shop_level_price, "¥ " + item.getLevelPrice());
        helper.setText(R.id.item_home_popugoods_shop_old_price, "¥ " + item.getMarketPrice());
        TextView textView = helper.getView(R.id.item_home_popugoods_shop_old_price);
        // The strike-through flag is OR-ed into the existing paint flags, so other flags are kept
        // and rebinding just sets it again.
        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Types 1, 2 and 3 choose the badge text. Visibility is decided separately below: the
        // badge is hidden only when the type is -1.
        if (item.getActType() == 1) {
            helper.setText(R.id.item_home_popugoods_full_reduction, "满减");
        } else if (item.getActType() == 2) {
            helper.setText(R.id.item_home_popugoods_full_reduction, "满折");
        } else if (item.getActType() == 3) {
            helper.setText(R.id.item_home_popugoods_full_reduction, "满赠");
        }
        helper.setVisible(R.id.item_home_popugoods_full_reduction, item.getActType() != -1);
        // The bargain badge shows only when the bargain flag equals exactly 1.
        helper.setVisible(R.id.item_home_popugoods_full_sale, item.getBargainFlag() == 1);
    }
}
