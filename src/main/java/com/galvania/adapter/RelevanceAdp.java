/*
 * Binds account binding rows, with the name on the left and "已绑定" or "未绑定" on the right depending
 * on isBindStatus. Both branches write the right-hand text, so a recycled row always shows its own
 * status.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.RelevanceBean;

import java.util.List;

public class RelevanceAdp extends BaseQuickAdapter<RelevanceBean> {
    public RelevanceAdp(List<RelevanceBean> data) {
        super(R.layout.item_relevance_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RelevanceBean item) {
        helper.setText(R.id.item_lefttext,item.getName());
        if (item.isBindStatus()){
            helper.setText(R.id.item_righttext,"已绑定");
        }else {
            helper.setText(R.id.item_righttext,"未绑定");
        }

    }
}
