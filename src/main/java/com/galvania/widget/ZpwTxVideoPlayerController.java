/*
 * Video controller overlay that builds its views in code. It adds a cover image filling the area,
 * a single-line white title along the top and a centred play icon; later views draw above earlier
 * ones. It exposes the cover through imageView, the title through setTitle and the play icon's
 * visibility through setCenterStart.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayerController;

/**
 * 视频播放控制层：封面图、顶部标题和居中的播放按钮
 */
public class ZpwTxVideoPlayerController extends NiceVideoPlayerController {

    private final ImageView mImage;
    private final TextView mTitle;
    private final ImageView mCenterStart;

    public ZpwTxVideoPlayerController(Context context) {
        super(context);
        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImage.setBackgroundColor(Color.BLACK);
        // Added first so the title and play button draw over the cover.
        addView(mImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setSingleLine(true);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        addView(mCenterStart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    /**
     * 封面图
     */
    @Override
    public ImageView imageView() {
        return mImage;
    }

    /**
     * 居中播放按钮：0 隐藏（只有封面图没有视频时），其他值显示
     */
    public void setCenterStart(int show) {
        // 0 hides the button and frees its space with GONE; any other value, such as 1, shows it.
        mCenterStart.setVisibility(show == 0 ? GONE : VISIBLE);
    }
}
