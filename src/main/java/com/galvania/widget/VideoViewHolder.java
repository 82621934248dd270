/*
 * RecyclerView holder for a carousel item that holds a video player and an image. The constructor
 * can size the player to the screen, and setController attaches a player controller. bindData uses
 * that controller, so setController has to come before bindData.
 */
package com.galvania.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.galvania.R;
import com.galvania.bean.ShopDetailBean;

public class VideoViewHolder extends RecyclerView.ViewHolder{
    public NiceVideoPlayer mVideoPlayer;
    public ZpwTxVideoPlayerController mController;
    public ImageView imageView;

    public VideoViewHolder(View itemView, int videopaly) {
        super(itemView);
        this.mVideoPlayer = itemView.findViewById(R.id.item_shopdetail_video);
        this.imageView=itemView.findViewById(R.id.itam_shop_detail_banner_image);
        // Mode 1 makes the player as wide as the screen with a 19:17 width-to-height box, e.g.
        // 1080 pixels wide gives 1080*17/19 = 966 pixels tall.
        if (videopaly == 1) {
            ViewGroup.LayoutParams layoutParams = this.mVideoPlayer.getLayoutParams();
            int Width = itemView.getResources().getDisplayMetrics().widthPixels;
            layoutParams.width = Width;
            layoutParams.height = (int) (Width * 17.0f / 19.0f);
            this.mVideoPlayer.setLayoutParams(layoutParams);
        }

    }
    //播放控制器
    public void setController(ZpwTxVideoPlayerController mController) {
        this.mController = mController;
        mVideoPlayer.setPlayerType(222);
        mVideoPlayer.setController(this.mController);
    }


    //链接赋值
    public void bindData(ShopDetailBean.CarouselsBean caroulsBean) {
        // Only items of view type 1 are bound, and other types leave the holder unchanged. For
        // these items the image goes into the controller's cover. An empty video URL gets
        // setCenterStart(0) instead of a video source.
        if (caroulsBean.getViewType() == 1) {
            mController.setTitle("");
            Glide.with(itemView.getContext()).load(caroulsBean.getImgUrl()).into(mController.imageView());
            if ("".equals(caroulsBean.getVideoUrl())) {
                mController.setCenterStart(0);
            }else{//是视频时设置视频地址
                mVideoPlayer.setUp(caroulsBean.getVideoUrl(), null);
            }
        }

    }


}
