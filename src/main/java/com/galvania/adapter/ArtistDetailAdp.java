/*
 * Colors each service cell from its bean's selectCoupon flag on every bind. The adapter keeps no
 * selection of its own, so selecting a service means changing the flag and rebinding.
 */
package com.galvania.adapter;

import android.graphics.Color;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ArtistMakeUpDetailBean;

import java.util.List;

/**
 * 化妆师的服务项目网格：名称和价格，选中的项目（selectCoupon）高亮
 */
public class ArtistDetailAdp extends BaseQuickAdapter<ArtistMakeUpDetailBean.ServiceItemsBean> {

    public ArtistDetailAdp(List<ArtistMakeUpDetailBean.ServiceItemsBean> data) {
        super(R.layout.item_artist_service_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArtistMakeUpDetailBean.ServiceItemsBean item) {
        helper.setText(R.id.artist_service_name, item.getServiceName());
        helper.setText(R.id.artist_service_price, "¥" + item.getPrice());
        // Selected cells get a pink background with white name and price; unselected cells get
        // light gray with a dark name and a pink price.
        helper.setBackgroundColor(R.id.artist_service_layout, item.isSelectCoupon() ? Color.parseColor("#FF3355") : Color.parseColor("#F0F0F0"));
        helper.setTextColor(R.id.artist_service_name, item.isSelectCoupon() ? Color.WHITE : Color.parseColor("#333333"));
        helper.setTextColor(R.id.artist_service_price, item.isSelectCoupon() ? Color.WHITE : Color.parseColor("#FF3355"));
    }
}
