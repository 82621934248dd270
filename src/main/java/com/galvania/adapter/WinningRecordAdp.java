/*
 * Shows each WinningRecordBean as an item_winning_record row with its name and time written as
 * text; the time string is shown as given.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.WinningRecordBean;

import java.util.List;

public class WinningRecordAdp extends BaseQuickAdapter<WinningRecordBean> {

    public WinningRecordAdp(List<WinningRecordBean> data) {
        super(R.layout.item_winning_record,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WinningRecordBean item) {
        helper.setText(R.id.item_winning_record_name, item.getName());
        helper.setText(R.id.item_winning_record_time, item.getTime());
    }
}
