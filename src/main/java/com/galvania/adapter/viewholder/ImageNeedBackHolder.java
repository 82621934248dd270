/*
 * Holds a carousel page's ImageView, found once by id when the holder is created, so the binding
 * code can load images into it without another lookup.
 */
package com.galvania.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

/**
 * 商品详情轮播图的图片页。source 是商品的 brandType，图片页的显示与它无关。
 */
public class ImageNeedBackHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageNeedBackHolder(@NonNull View itemView, int source) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image);
    }
}
