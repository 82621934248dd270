/*
 * Binds help center entries as plain text rows showing each entry's title. This adapter sets no
 * click handling.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.QuestionBean;

import java.util.List;

public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.CallCenterBean> {
    public QuestionAdapter(List<QuestionBean.CallCenterBean> data) {
        super(R.layout.item_texts_arrow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.CallCenterBean item) {
        helper.setText(R.id.list_info, item.getTitle());
    }
}
