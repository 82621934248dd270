package com.galvania.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

/**
 * 商品详情轮播图的图片页。source 为商品的 brandType，全球购商品（1）在图片角上显示全球购标识。
 */
public class ImageNeedBackHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageNeedBackHolder(@NonNull View itemView, int source) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.banner_image);
        ImageView globalTag = itemView.findViewById(R.id.banner_global_tag);
        if (source == 1) {
            globalTag.setImageResource(R.mipmap.icons_global_tag);
            globalTag.setVisibility(View.VISIBLE);
        } else {
            globalTag.setVisibility(View.GONE);
        }
    }
}
