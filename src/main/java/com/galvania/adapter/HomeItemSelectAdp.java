/*
 * Binds each series entry to a home tile that shows only its picture, loaded from the entry's
 * picture URL through ImageUtil.displayImage into the ImageView.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.SeriesBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class HomeItemSelectAdp extends BaseQuickAdapter<SeriesBean.SeriesListBean> {
    public HomeItemSelectAdp(List<SeriesBean.SeriesListBean> data) {
        super(R.layout.item_home_select_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesBean.SeriesListBean item) {
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.item_home_select_iamge),item.getPicUrl());
    }
}
