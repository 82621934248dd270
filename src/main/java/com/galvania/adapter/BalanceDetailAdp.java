/*
 * Fills one balance-detail row per wallet entry with its type name, amount and creation date. An
 * information line is shown only when that entry's information text is non-empty.
 */
package com.galvania.adapter;

import android.text.TextUtils;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.MakeUpBillBean;

import java.util.List;

/**
 * 余额明细
 */
public class BalanceDetailAdp extends BaseQuickAdapter<MakeUpBillBean.WalletInfoBean> {
    public BalanceDetailAdp(List<MakeUpBillBean.WalletInfoBean> balanceDetailList) {
        super(R.layout.item_balance_detail,balanceDetailList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeUpBillBean.WalletInfoBean balanceDetailBean) {
        helper.setText(R.id.item_balance_title, balanceDetailBean.getTypeName());
        helper.setText(R.id.item_balance_price, balanceDetailBean.getAmount());
        helper.setText(R.id.item_balance_time, balanceDetailBean.getCreateDate());
        // Visibility is set on every bind, so a recycled row that showed information hides it
        // again when the new entry has none.
        helper.setVisible(R.id.item_balance_info, !TextUtils.isEmpty(balanceDetailBean.getInformation()));
        helper.setText(R.id.item_balance_info, balanceDetailBean.getInformation());
    }
}
