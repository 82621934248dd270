/*
 * Feeds the product detail carousel, where each CarouselsBean reports its own view type. Type 1
 * gets a video layout with a freshly created player controller, and any other type gets an image
 * layout. Both kinds use VideoViewHolder, which receives the type at creation and does its own
 * binding through bindData.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.bean.ShopDetailBean;
import com.galvania.widget.VideoViewHolder;
import com.galvania.widget.ZpwTxVideoPlayerController;

import java.util.List;

public class ShopDetailBannerAdp extends RecyclerView.Adapter<VideoViewHolder> {

    private List<ShopDetailBean.CarouselsBean> shopDetailBannerBeanList;

    private Context mContext;

    public ShopDetailBannerAdp(Context context, List<ShopDetailBean.CarouselsBean> list) {
        mContext = context;
        shopDetailBannerBeanList = list;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new controller is built for each video holder created, not shared, so every video page
        // has its own player controls.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.shop_detail_banner_video_layout, parent, false);
            VideoViewHolder videoViewHolder = new VideoViewHolder(view, viewType);
            ZpwTxVideoPlayerController controller = new ZpwTxVideoPlayerController(mContext);
            videoViewHolder.setController(controller);
            return videoViewHolder;
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_detail_banner_layout, parent, false);
        return new VideoViewHolder(view, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // An empty list yields type 0, so no modulo by zero is attempted. Otherwise position %
        // size keeps the index inside the list.
        if (shopDetailBannerBeanList.size() != 0)
            return shopDetailBannerBeanList.get(position % shopDetailBannerBeanList.size()).getViewType();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {

        // Guards the same empty case before the list is indexed.
        if (shopDetailBannerBeanList.size() == 0)
            return;

        if (holder.getItemViewType() == 1) {
            holder.bindData(shopDetailBannerBeanList.get(position % shopDetailBannerBeanList.size()));
        } else {
            holder.bindData(shopDetailBannerBeanList.get(position % shopDetailBannerBeanList.size()));
        }
    }

    @Override
    public int getItemCount() {
        return shopDetailBannerBeanList.size();
    }

}
