/*
 * Binds point-change records to integral rows, showing remarks, creation time and the points with
 * a sign in front.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.PointChangeBean;

import java.util.List;

public class MyDeductionAdapter extends BaseQuickAdapter<PointChangeBean> {

    public MyDeductionAdapter(List<PointChangeBean> data) {
        super(R.layout.item_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointChangeBean item) {
        String change = "";
        // Only a change type of exactly "0" gives "+"; any other value gives "-". For example,
        // type "1" with 20 points shows "-20". A null change type throws here.
        if (item.getChangeType().equals("0")) {
            change = "+";
        }else {
            change = "-";
        }
        helper.setText(R.id.integral_item_info, item.getRemarks());
        helper.setText(R.id.integral_item_time, item.getCreateTime());
        helper.setText(R.id.integral_item_income, change + item.getPoints());
    }
}
