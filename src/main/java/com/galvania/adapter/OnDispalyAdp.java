/*
 * Binds each OnDispalyBean row as a title above a horizontal card strip built from its picture
 * URLs. Every bind sets a fresh layout manager and CardAdapter on the strip and attaches a new
 * CardScaleHelper whose current position is set to 0, replacing whatever the recycled row held
 * before.
 */
package com.galvania.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.OnDispalyBean;
import com.galvania.widget.CardScaleHelper;
import com.galvania.widget.SpeedRecyclerView;

import java.util.List;

public class OnDispalyAdp extends BaseQuickAdapter<OnDispalyBean> {
    public OnDispalyAdp(List<OnDispalyBean> data) {
        super(R.layout.item_on_dispaly_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnDispalyBean item) {
        helper.setText(R.id.item_on_dispaly_title, item.getTitle());
        LinearLayoutManager cardLayoutmanager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        ((SpeedRecyclerView) helper.getView(R.id.speedRecycleview)).setLayoutManager(cardLayoutmanager);
        ((SpeedRecyclerView) helper.getView(R.id.speedRecycleview)).setAdapter(new CardAdapter(item.getPicUrls()));
        CardScaleHelper cardScaleHelper = new CardScaleHelper();
        cardScaleHelper.setCurrentItemPos(0);
        ((SpeedRecyclerView) helper.getView(R.id.speedRecycleview)).setOnFlingListener(null);
        cardScaleHelper.attachToRecyclerView((RecyclerView) helper.getView(R.id.speedRecycleview));
    }
}
