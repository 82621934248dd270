/*
 * Shows each UnderLevelBean.DataListBean as an item_under_level row with name, a verification
 * label, phone, level name and registration date, each written as text.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.UnderLevelBean;

import java.util.List;

public class UnderAdp extends BaseQuickAdapter<UnderLevelBean.DataListBean> {

    public UnderAdp(List<UnderLevelBean.DataListBean> data) {
        super(R.layout.item_under_level,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnderLevelBean.DataListBean item) {
        helper.setText(R.id.under_level_name, item.getName());
        // Only getIsReal equal to 1 gives "(已实名)" (verified); 0 or any other value gives "(未实名)".
        helper.setText(R.id.under_level_state, item.getIsReal() == 1 ? "(已实名)" : "(未实名)");
        helper.setText(R.id.under_level_phone, item.getPhone());
        helper.setText(R.id.under_level_level, item.getLevelName());
        // The raw date string is appended unformatted after the "注册时间：" (registration time)
        // prefix.
        helper.setText(R.id.under_level_time, "注册时间：" + item.getRegistDate());
    }

}
