/*
 * Binds brand rows with a logo image, a name and a caption. The mContext used here comes from the
 * base adapter, since this class keeps no context of its own.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.model.bean.BrandItem;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class PopularBrandAdp extends BaseQuickAdapter<BrandItem> {
    public PopularBrandAdp(List<BrandItem> data) {
        super(R.layout.item_popular_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandItem item) {
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.iv_item_popular_brand_image), item.getLogo());
        helper.setText(R.id.tv_item_brand_name, item.getName());
        helper.setText(R.id.tv_item_brand_introduction, item.getCaption());
    }
}
