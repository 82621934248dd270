/*
 * Binds new-product cards with image, name, price, paid count, good-rate text, a
 * domestic/international label and a promotion badge. Each conditional view is set on every bind,
 * so recycled cards drop the previous product's state. The trade label text comes from string
 * resources, so nothing has to be cached on the view.
 */
package com.galvania.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.ProductBean;
import com.galvania.tools.MyImageLoader;

import java.util.List;

/**
 * Description：新品list
 */
public class NewProductsAdp extends BaseQuickAdapter<ProductBean> {


    public NewProductsAdp(List<ProductBean> data) {
        super(R.layout.item_news_products_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        MyImageLoader.Companion.get().displayImage(mContext,item.getThumbnail(),(ImageView) helper.getView(com.minminaya.R.id.image));
        helper.setText(R.id.tv_item_add_on_item_title,item.getName());
        String skuPrice = item.getSkuPrice();
        // A bargain flag of 1 shows the bargain price instead of the SKU price. For example, flag
        // 1 with bargain price 9.9 shows "¥ 9.9".
        helper.setText(R.id.tv_item_add_on_item_old_price,"¥ "+(item.getBargainFlag()== 1 ? item.getBargainPrice():skuPrice));
        /**
         * productGoodRate为null时展示默认值100%。
         *返显格式为：scValue%好评
         *注：scValue取整数部分。
         */
        String scValue = item.getProductGoodRate()==null?"100%好评":(int)Double.parseDouble(item.getProductGoodRate())+"%好评";
        // For a rate of "98.6", the int cast truncates to 98, giving "98%好评". A non-numeric rate
        // makes parseDouble throw NumberFormatException.
        helper.setText(R.id.payment_sum,item.getSoldCount()+"人付款")
                .setText(R.id.favorable_sum,scValue)
        ;
        // 0-国内，1-国外
        TextView tradeType = helper.getView(R.id.self_sup);
        // Case 1 sets the international string on a violet background. Case 0 sets the tide_text
        // resource on a red background. Any other value hides the label.
        switch (item.getTradeType()){
            case 1:
                tradeType.setVisibility(View.VISIBLE);
                tradeType.setText(mContext.getResources().getString(R.string.international_text));
                helper.getView(R.id.self_sup).setBackgroundResource(R.drawable.bg_violet_coner_3);
                break;
            case 0:
                tradeType.setVisibility(View.VISIBLE);
                tradeType.setText(R.string.tide_text);
                tradeType.setBackgroundResource(R.drawable.bg_red_coner_3);
                break;
            default:
                tradeType.setVisibility(View.GONE);
                break;
        }

        // The activity badge wins over the bargain badge. Activity flag 1 shows the activity text
        // even when the bargain flag is also 1, and the badge is hidden only when neither flag is
        // 1.
        TextView activity = helper.getView(R.id.item_add_on_item_activity);
        if (item.getActivityFlag() == 1) {
            // 活动角标
            activity.setVisibility(View.VISIBLE);
            activity.setText(item.getActivityContent());
        } else if (item.getBargainFlag() == 1) {
            // 砍价角标
            activity.setVisibility(View.VISIBLE);
            activity.setText("折扣");
        } else {
            activity.setVisibility(View.GONE);
        }
    }
}
