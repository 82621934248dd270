package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.BrandBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

/**
 * Binds each brand's logo, name and caption. The logo loads through the context inherited from the
 * base adapter.
 */
public class PopularBrandAdp extends BaseQuickAdapter<BrandBean> {
    public PopularBrandAdp(List<BrandBean> data) {
        super(R.layout.item_popular_brand_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandBean item) {
        ImageUtil.displayImage(mContext, (ImageView) helper.getView(R.id.iv_item_popular_brand_image), item.getLogo());
        helper.setText(R.id.tv_item_brand_name, item.getName());
        helper.setText(R.id.tv_item_brand_introduction, item.getCaption());
    }
}
