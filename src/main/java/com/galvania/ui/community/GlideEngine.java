/*
 * Implements the picture selector's image-loading hooks on top of Glide, using one shared engine
 * that is created on first request. Plain, folder, GIF and grid loads each go straight from a
 * Glide request into the given ImageView, and folder and grid thumbnails are centre-cropped. The
 * preview load first decodes to a Bitmap so that show can choose between the ordinary view and the
 * long-image view. It also shows the callback's loading indicator before the request and hides it
 * when the request ends.
 */
package com.galvania.ui.community;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image engine: every picture it shows is loaded through Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * The one shared engine. It is null until the first createGlideEngine call and is kept from
     * then on.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Every call after the first returns the same object, so all selector screens share this one
     * engine.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * The loading indicator is shown before the request starts and hidden on both success and
     * failure. The callback may be null, which is what the four-argument overload passes.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        if (callback != null) {
            callback.onShowLoading();
        }
        // The image is decoded as a Bitmap into a custom target rather than straight into a view,
        // so that show can compare its height and width before choosing a view.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                show(resource, imageView, longImageView);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * Passes a null callback, so no loading indicator is shown or hidden.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView) {
        loadImage(context, url, imageView, longImageView, null);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadAsGifImage(Context context, String url, ImageView imageView) {
        // Loading with asGif makes an animated GIF play in the view instead of showing only a
        // still frame.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    /**
     * A picture more than three times as tall as it is wide goes to the long-image view, which can
     * scroll it; any other picture goes to the plain image view.
     */
    private static void show(Bitmap bitmap, ImageView imageView, SubsamplingScaleImageView longImageView) {
        // Worked example: a picture 300 wide and 1000 tall is long, because 1000 > 900. A picture
        // 300 wide and 900 tall is not, because 900 is not greater than 900. With no long-image
        // view, every picture goes to the plain view.
        boolean isLong = longImageView != null && bitmap.getHeight() > bitmap.getWidth() * 3;
        if (isLong) {
            imageView.setVisibility(View.GONE);
            longImageView.setVisibility(View.VISIBLE);
            longImageView.setImage(ImageSource.cachedBitmap(bitmap));
        } else {
            // The long-image view is hidden here so that a long picture set by an earlier load
            // does not stay visible over the plain view.
            if (longImageView != null) {
                longImageView.setVisibility(View.GONE);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
        }
    }
}
