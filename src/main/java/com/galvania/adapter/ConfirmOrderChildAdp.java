/*
 * Renders the items of one confirm-order group in a grid, choosing for each item between a gift
 * row and a product row by its type string. The constructor collects every "giveProduct" item into
 * giftbeans up front. Tapping any gift row opens SelectGiftAty with that whole gift list plus the
 * tapped item's activity id. Product rows pick one price label from the deduct, reward and bargain
 * fields.
 */
package com.galvania.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.bean.ItemsBean;
import com.galvania.ui.shopcar.SelectGiftAty;
import com.galvania.utils.ImageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @文字类说明：商品子项
 */

public class ConfirmOrderChildAdp extends CommonAdapter<ItemsBean> {
    /**
     * Holds only this group's gift items, in their original order; it is filled once in the
     * constructor and sent as an Intent extra.
     */
    private List<ItemsBean> giftbeans = new ArrayList<>();

    public ConfirmOrderChildAdp(Context context, List<ItemsBean> datas) {
        super(context, datas, R.layout.item_confirm_order_child_layout);

        // A null type is checked before equals, so items without a type are never counted as
        // gifts. This runs once, so items added to datas afterwards are not collected.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getType() != null && datas.get(i).getType().equals("giveProduct")) {
                giftbeans.add(datas.get(i));
            }
        }
    }

    @Override
    public void convert(ViewHolders viewHolder, final ItemsBean item, final int position) {
        View layout_item = viewHolder.getView(R.id.goods_layout);
        View giftedit = viewHolder.getView(R.id.goodsInfoRL2);
        View giftgo = viewHolder.getView(R.id.git_go);
        Log.i("xiao", "type的值：" + item.getType());
        // A null type goes to the product branch together with "cartItem"; inside this branch only
        // "giveProduct" is handled.
        if (item.getType() != null && !item.getType().equals("cartItem")) {
            if (item.getType().equals("giveProduct")) {
                layout_item.setVisibility(View.GONE);
                giftedit.setVisibility(View.VISIBLE);
                // The go-arrow is shown only when the item's showGifBtn flag is set.
                if (item.isShowGifBtn()) {
                    giftgo.setVisibility(View.VISIBLE);
                } else {
                    giftgo.setVisibility(View.GONE);
                }
                viewHolder.setText(R.id.desc_text, item.getName()).
                        setText(R.id.gift_num, "x" + item.getCount());
                giftedit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The whole gift list is sent, not just this item; the Serializable cast
                        // holds because giftbeans is an ArrayList.
                        mContext.startActivity(new Intent(mContext, SelectGiftAty.class)
                                .putExtra("activityId", item.getActivyId())
                                .putExtra("giftbeans", (Serializable) giftbeans));
                    }
                });
            }

        } else {
            layout_item.setVisibility(View.VISIBLE);
            giftedit.setVisibility(View.GONE);
            ImageUtil.displayImagess(mContext,
                    (ImageView) viewHolder.getView(R.id.item_child_shop_image), item.getThumbnail());
            viewHolder.setText(R.id.item_child_shop_name, item.getName());
            viewHolder.setText(R.id.item_child_shop_specifications, item.getDesc());

            // Price label order: a non-null deductPrice wins, e.g. "5现金券+¥ 20" for deduct 5 and
            // base 20. Otherwise an empty rewardPrice means plain cash, using the bargain price
            // when bargainFlag is 1. Anything else, including a null rewardPrice, shows points
            // plus cash, e.g. "100积分+¥ 9.9".
            if (item.getDeductPrice() == null) {
                if ("".equals(item.getRewardPrice())) {
                    if (item.getBargainFlag() == 1) {
                        viewHolder.setText(R.id.item_child_shop_price, "¥ " + item.getBargainPrice());
                    } else {
                        viewHolder.setText(R.id.item_child_shop_price, "¥ " + item.getPrice());
                    }

                } else {
                    String integration = item.getReward();
                    String price = item.getRewardPrice();
                    viewHolder.setText(R.id.item_child_shop_price, integration + "积分+¥ " + price);
                }
            } else {
                viewHolder.setText(R.id.item_child_shop_price, item.getDeductPrice() + "现金券+¥ " + item.getBasePrice());
            }

            // Quantity is shown as "X " plus the count, e.g. "X 2".
            viewHolder.setText(R.id.item_child_shop_numb, "X " + item.getCount());
        }
    }
}
