package com.galvania.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loaders for network pictures, bound to the application context. While a picture loads,
 * the view keeps the drawable it already shows (a placeholder that the caller set, or the
 * previous picture).
 */
public class ImageUtil {

    public static void displayImagess(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions());
    }

    public static void displayImage(Context context, ImageView imageView, String url) {
        load(context, imageView, url, new RequestOptions());
    }

    /** Cropped to a circle (avatars). */
    public static void displayCircleImg(Context context, ImageView imageView, String url) {
        load(context, imageView, url, RequestOptions.circleCropTransform());
    }

    /** Cropped to a circle, with placeholderRes shown while it loads and when it fails. */
    public static void displayCircleImg(Context context, ImageView imageView, String url, int placeholderRes) {
        Glide.with(context.getApplicationContext()).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholderRes).error(placeholderRes))
                .into(imageView);
    }

    /** Cropped to a circle (bank and shop logos). */
    public static void displayClassCircleImg(Context context, ImageView imageView, String url) {
        load(context, imageView, url, RequestOptions.circleCropTransform());
    }

    /** Fills the screen that dm describes, cropped to it (full-screen adverts). */
    public static void displayImagepre(Context context, ImageView imageView, String url, DisplayMetrics dm) {
        load(context, imageView, url, new RequestOptions().override(dm.widthPixels, dm.heightPixels).centerCrop());
    }

    private static void load(Context context, ImageView imageView, String url, RequestOptions options) {
        Glide.with(context.getApplicationContext()).load(url)
                .apply(options.placeholder(imageView.getDrawable()))
                .into(imageView);
    }
}
