/*
 * Binds cash-coupon deduction products: name, a struck-through market price, a coupon-plus-cash
 * price line and a thumbnail. The public isMakeUp flag shows or hides four views on every bind, so
 * callers change it and then refresh the list to apply it.
 */
package com.galvania.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.DeducionGoodsBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * @文字类说明：现金券抵扣商品适配器类
 */

public class DeductionMakeAdp extends BaseQuickAdapter<DeducionGoodsBean> {
    /**
     * Read on each bind and true by default, so rows show price, title, pay line and image until
     * it is set to false.
     */
    public boolean isMakeUp = true;
    public DeductionMakeAdp(List<DeducionGoodsBean> data) {
        super(R.layout.item_deduction_make_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, DeducionGoodsBean item) {
        holder.setVisible(R.id.integrals_price,isMakeUp);
        holder.setVisible(R.id.integrals_title,isMakeUp);
        holder.setVisible(R.id.integrals_pay,isMakeUp);
        holder.setVisible(R.id.integrals_img,isMakeUp);
        TextView tex_price = (TextView) holder.getView(R.id.integrals_price);
        // Strike-through is added to the existing paint flags. It runs on every bind, so recycled
        // views keep it.
        tex_price.getPaint().setFlags(tex_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线
        holder.setText(R.id.integrals_title,item.getName());
        // E.g. deduct 5 and base 20 give "5现金券+ ¥20".
        holder.setText(R.id.integrals_pay,item.getDeductPrice()+"现金券+ "+"¥"+item.getBasePrice());
        holder.setText(R.id.integrals_price,"¥"+item.getMarketPrice());
        ImageUtil.displayImagess(mContext,(ImageView) holder.getView(R.id.integrals_img),item.getThumbnail());
    }
}
