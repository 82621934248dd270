/*
 * Shows each bank card with its bank name, card number and a logo drawn through
 * ImageUtil.displayClassCircleImg. The default marker appears only on a card whose isDeft is true.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.BankBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankCardAdp extends BaseQuickAdapter<BankBean> {
    public BankCardAdp(List<BankBean> arrayList) {
        super(R.layout.item_bank_card, arrayList);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankBean bankBean) {
        helper.setText(R.id.bank_name, bankBean.getBankName());
        helper.setText(R.id.bank_card, bankBean.getBankCard());
        // Set on every bind so a recycled row never keeps another card's default marker.
        helper.setVisible(R.id.bank_default, bankBean.isDeft());
        ImageUtil.displayClassCircleImg(mContext, (ImageView) helper.getView(R.id.bank_img), bankBean.getLogo());
    }
}
