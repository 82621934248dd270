/*
 * Holds a carousel page's ImageView, found once by id at creation so each bind can set the image
 * directly.
 */
package com.galvania.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

/**
 * 时光机图片轮播的一页
 */
public class ImageTimeMachAttentionListHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageTimeMachAttentionListHolder(@NonNull View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image);
    }
}
