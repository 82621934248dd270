/*
 * Binds each points record to a row showing its name, creation time and change in reward, passing
 * the bean's values straight to the three text views.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.MyIntegralBean;

import java.util.List;

public class IntegralAdapter  extends BaseQuickAdapter<MyIntegralBean> {
    public IntegralAdapter(List<MyIntegralBean> data) {
        super(R.layout.item_integral, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyIntegralBean item) {
        helper.setText(R.id.integral_item_info,item.getName());
        helper.setText(R.id.integral_item_time,item.getCreateTime());
        helper.setText(R.id.integral_item_income,item.getChangeReward());
    }
}
