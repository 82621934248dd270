/*
 * Binds each area bean's name to the single text view of item_texts, the same layout
 * SignInGridViewAdapter inflates; no click handling is set here.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.SelectAreaBean;

import java.util.List;

/**
 * 省 / 市 / 区列表，每行一个地区名
 */
public class AreaAdp extends BaseQuickAdapter<SelectAreaBean> {

    public AreaAdp(List<SelectAreaBean> data) {
        super(R.layout.item_texts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectAreaBean item) {
        helper.setText(R.id.item_titles, item.getName());
    }
}
