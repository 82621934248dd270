/*
 * Binds discounted products with title, struck-through market price, discount price, caption and
 * thumbnail. The value given to setFlag picks the cart icon: for -1 or 0 the icon does nothing,
 * and for other values it adds to the cart. An add tap with no stored access token opens
 * LoginActivity. With a token, it posts AddOnItemEven with the product id on EventBus for a
 * subscriber to handle.
 */
package com.galvania.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.DiscountBean;
import com.galvania.event.AddOnItemEven;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @文字类说明：折扣系列
 */

public class DiscountItemAdp extends BaseQuickAdapter<DiscountBean.ProductsBean> {
    /**
     * Defaults to 0, which leaves the cart icon inactive until setFlag gives another value. It is
     * read on each bind, so rows already shown change only after a refresh.
     */
    private int flag;

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public DiscountItemAdp(List<DiscountBean.ProductsBean> data) {
        super(R.layout.item_discount_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DiscountBean.ProductsBean item) {
        helper.setText(R.id.tv_item_discount_title, item.getProductName());
        helper.setText(R.id.tv_item_discount_old_price, "¥" + item.getMarketPrice());
        TextView tex_price = (TextView) helper.getView(R.id.tv_item_discount_old_price);
        // Strike-through is added to the existing paint flags. Colours are also reapplied on each
        // bind for recycled rows.
        tex_price.getPaint().setFlags(tex_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        helper.setTextColor(R.id.tv_item_discount_old_price, mContext.getResources().getColor(R.color.color_666666));
        // Shown as "折扣价:¥" plus the bargain price, e.g. "折扣价:¥59".
        helper.setText(R.id.tv_item_discount_price, "折扣价:¥" + item.getBargainPrice());
        helper.setTextColor(R.id.tv_item_discount_price, mContext.getResources().getColor(R.color.color_red_e73036));
        helper.setText(R.id.item_discount_activity, item.getCaption());
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.iv_item_discount_iamge), item.getThumbnail());

        if (flag == -1 || flag == 0) {
            ((ImageView) helper.getView(R.id.iv_item_discount_add_car))
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_gouwuche));
            // The listener is cleared because holders are recycled; without this, a row once bound
            // in add mode would keep its click handler.
            helper.getView(R.id.iv_item_discount_add_car).setOnClickListener(null);
        } else {
            ((ImageView) helper.getView(R.id.iv_item_discount_add_car))
                    .setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_addcart));
            helper.getView(R.id.iv_item_discount_add_car).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The token is read when the icon is tapped, not when the row is bound, so a
                    // login made after the list was drawn is picked up; an empty value sends the
                    // user to LoginActivity.
                    String accessToken = String.valueOf(SPutils.get(mContext, "accessToken", ""));
                    if (TextUtils.isEmpty(accessToken)) {
                        mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    } else {
                        EventBus.getDefault().post(new AddOnItemEven(item.getProductId()));
                    }
                }
            });
        }
    }
}
