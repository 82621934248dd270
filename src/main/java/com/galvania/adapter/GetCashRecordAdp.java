/*
 * Binds withdrawal records, showing the type name, status text, creation date and the amount with
 * a minus sign in front as money paid out.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.GetCashRecordBean;

import java.util.List;

/**
 * @文字类说明：提现记录
 */

public class GetCashRecordAdp extends BaseQuickAdapter<GetCashRecordBean> {
    public GetCashRecordAdp(List<GetCashRecordBean> data) {
        super(R.layout.item_getcash_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCashRecordBean item) {
        helper.setText(R.id.item_getcash_title,item.getTypeName());
        helper.setText(R.id.item_getcash_state,item.getStatusInfo());
        // E.g. amount 100 shows "-100".
        helper.setText(R.id.item_getcash_price,"-"+item.getAmount());
        helper.setText(R.id.item_getcash_time,item.getCreateDate());
    }
}
