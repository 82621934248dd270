package com.galvania.bean;

import android.widget.ImageView;

/**
 * Not JSON: an image slot of the home activity layout with its view id.
 */
public class ImageViewAndId {
    private ImageView imageView;
    private int id;

    public ImageViewAndId(ImageView imageView, int id) {
        this.imageView = imageView;
        this.id = id;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getId() {
        return id;
    }
}
