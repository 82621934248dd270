/*
 * Binds each makeup tutorial entry to a home-screen tile. The tile loads the entry's video cover
 * picture into the image view through ImageUtil and shows the video title beneath it.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.TopMakeupTutorialBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class HomeItemMakeUpTeachAdp extends BaseQuickAdapter<TopMakeupTutorialBean> {
    public HomeItemMakeUpTeachAdp(List<TopMakeupTutorialBean> data) {
        super(R.layout.item_home_makeup_teach_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopMakeupTutorialBean item) {
        ImageUtil.displayImagess(mContext, helper.getView(R.id.item_home_makeup_teach_iamge), item.getVideoPic());
        helper.setText(R.id.item_home_makeup_teach_name, item.getVideoTitle());
    }
}
