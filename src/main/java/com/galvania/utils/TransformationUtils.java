package com.galvania.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/** A Glide target that shows the bitmap width dp wide, its height following the bitmap's aspect. */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    private final Context context;
    private final ImageView target;
    private final int width;

    public TransformationUtils(Context context, ImageView target, int width) {
        super(target);
        this.context = context;
        this.target = target;
        this.width = width;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource != null) {
            DensityUtil.setImageLayout(context, target, resource, width);
        }
        target.setImageBitmap(resource);
    }
}
