/*
 * Binds shop product cards with image, AI tag, name, price, a share-commission button, a
 * domestic/international label and a promotion badge. Tapping the share button passes the
 * product's poster path to the ShareListener given to the constructor. Each conditional view is
 * set on every bind, so a recycled card drops the previous product's state. The trade label's
 * layout text is cached on the view, so case 0 can restore it after a case 1 row has overwritten
 * it.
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
 * Description：我的小店产品列表
 */
public class MyLittleShopProdcetAdapter extends BaseQuickAdapter<ProductBean> {
    /**
     * Called from each share button without a null check, so the constructor argument must not be
     * null if sharing can be tapped.
     */
    private ShareListener listener;

    public MyLittleShopProdcetAdapter(List<ProductBean> data, ShareListener listener) {
        super(R.layout.item_myshop_results_x_layout, data);
        this.listener=listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductBean item) {
        MyImageLoader.Companion.get().displayImage(mContext,item.getThumbnail(),(ImageView) helper.getView(com.minminaya.R.id.image));
        ImageView aiTag = helper.getView(R.id.ai_tag);
        // Visibility is set in both branches so a recycled card never keeps the previous product's
        // tag.
        if (item.getAiFlag()) {
            aiTag.setVisibility(View.VISIBLE);
        } else {
            aiTag.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_item_add_on_item_title,item.getName());
        String skuPrice = item.getSkuPrice();
        // A bargain flag of 1 shows the bargain price instead of the SKU price. For example, flag
        // 1 with bargain price 9.9 shows "¥ 9.9".
        helper.setText(R.id.tv_item_add_on_item_old_price,"¥ "+(item.getBargainFlag()== 1 ? item.getBargainPrice():skuPrice));
        TextView textView = helper.getView(R.id.share_take_money);
        textView.setText("分享赚￥"+item.getCommunityCommPrice());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.callBack(item.getPoster());
            }
        });
        // 0-国内，1-国外
        TextView tradeType = helper.getView(R.id.self_sup);
        // The first bind stores the label's layout text under the view's own id as the tag key.
        // Later binds of the same recycled view keep that first value, so it is never replaced by
        // the international text.
        if (tradeType.getTag(R.id.self_sup) == null) {
            tradeType.setTag(R.id.self_sup, tradeType.getText());
        }
        // tradeType 1 sets the international text and a violet background. tradeType 0 restores
        // the label's original layout text and sets the red background. Any other value hides the
        // label.
        switch (item.getTradeType()){
            case 1:
                tradeType.setVisibility(View.VISIBLE);
                tradeType.setText(mContext.getResources().getString(R.string.international_text));
                tradeType.setBackgroundResource(R.drawable.bg_violet_coner_3);
                break;
            case 0:
                tradeType.setVisibility(View.VISIBLE);
                tradeType.setText((CharSequence) tradeType.getTag(R.id.self_sup));
                tradeType.setBackgroundResource(R.drawable.bg_red_coner_3);
                break;
            default:
                tradeType.setVisibility(View.GONE);
                break;
        }

        TextView activity = helper.getView(R.id.item_add_on_item_activity);
        // The activity badge wins over the bargain badge. Activity flag 1 shows the activity text
        // even when the bargain flag is also 1. The badge is hidden only when neither flag is 1.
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

    public interface ShareListener{
        void callBack(String path);
    }
}
