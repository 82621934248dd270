/*
 * Binds brand items to home tiles. Each tile shows the brand logo, loaded through
 * ImageUtil.displayImage into the ImageView, and the brand name as text.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.BrandItem;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class HomeItemPopularBrandAdp extends BaseQuickAdapter<BrandItem> {
    public HomeItemPopularBrandAdp(List<BrandItem> data) {
        super(R.layout.item_home_popular_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandItem item) {
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.item_home_select_iamge),item.getLogo());
        helper.setText(R.id.item_home_select_name,item.getName());
    }
}
