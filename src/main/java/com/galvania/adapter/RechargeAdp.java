/*
 * Binds recharge amount tiles as a single-choice grid. The public checkPosition picks the
 * highlighted tile, with -1 meaning none, and the caller refreshes the list after changing it.
 */
package com.galvania.adapter;

import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.RechargeBean;

import java.util.List;

public class RechargeAdp extends BaseQuickAdapter<RechargeBean> {
    public int checkPosition = -1;
    public RechargeAdp(List<RechargeBean> data) {
        super(R.layout.item_recharge, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        helper.setText(R.id.recharge_money,item.getRechargeAmount());
        // A bonus counts as absent only when the donation amount is empty or exactly "0.00". In
        // that case the bonus label is hidden and the plain background pair is used. Any other
        // value, for example "20", shows "送20元" with the bonus background pair.
        if (TextUtils.isEmpty(item.getDonationAmount())||"0.00".equals(item.getDonationAmount())){
            helper.setVisible(R.id.recharge_sale_money,false);
            helper.setBackgroundRes(R.id.recharge_bg,checkPosition==helper.getLayoutPosition()?
                    R.drawable.icon_hongse:R.drawable.icon_huise);
        }else {
            helper.setText(R.id.recharge_sale_money,"送"+item.getDonationAmount()+"元");
            helper.setVisible(R.id.recharge_sale_money,true);
            helper.setBackgroundRes(R.id.recharge_bg,checkPosition==helper.getLayoutPosition()?
                    R.drawable.btn_recharge_xuanzhong:R.drawable.btn_recharge_weixuanzhong);
        }
        // The amount text is red on the selected tile and grey on the others, whether or not the
        // tile has a bonus.
        helper.setTextColor(R.id.recharge_money, ContextCompat.getColor(mContext, checkPosition == helper.getLayoutPosition() ? R.color.color_red_e73036 : R.color.color_666666));

    }
}
