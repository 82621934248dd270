/*
 * Shows each TopMakeupTutorialBean as a row of item_top_makeup_tutorial_layout, filling its title
 * view with the bean's nickname and nothing else.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.TopMakeupTutorialBean;

import java.util.List;

public class TopMakeupTutorialAdp extends BaseQuickAdapter<TopMakeupTutorialBean> {

    public TopMakeupTutorialAdp(List<TopMakeupTutorialBean> data) {
        super(R.layout.item_top_makeup_tutorial_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopMakeupTutorialBean item) {
        // The title view gets getNickName.
        helper.setText(R.id.item_makeup_tutorial_title, item.getNickName());
    }


}
