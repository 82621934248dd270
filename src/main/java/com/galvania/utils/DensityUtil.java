/*
 * Converts dp and sp to pixels through the current resources' display metrics, rounding to the
 * nearest pixel for the int results. It also reads the screen, status-bar and window sizes.
 * setImageLayout uses dip2px for the width and derives the height from the bitmap's aspect ratio.
 */
package com.galvania.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

/** dp/sp to pixels, screen and window sizes, and sizing an image view to its bitmap. */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which becomes 28.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /** dp to pixels without rounding. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font-size setting, so the same sp can give more pixels
        // than dp.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Screen height over width, e.g. 2.0 for 1080x2160. */
    public static double getScreenWH(Context context) {
        return (double) getScreenH(context) / getScreenW(context);
    }

    public static int getStatusBarH(Context context) {
        // Looks up the platform's status_bar_height dimension by name; getIdentifier gives 0 when
        // it is absent, and then the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /** Makes imageView width dp wide and as tall as the bitmap's aspect ratio asks. */
    public static void setImageLayout(Context context, ImageView imageView, Bitmap bitmap, int width) {
        int w = dip2px(context, width);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        // A view not yet added to a parent can have no layout params, so fresh ones are made.
        if (params == null) {
            params = new ViewGroup.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = w;
        if (bitmap != null && bitmap.getWidth() > 0) {
            // Multiplies before dividing to keep precision: 100 dp at density 3 gives w = 300, and
            // a 400x600 bitmap gives 300 * 600 / 400 = 450 px. A missing or zero-width bitmap
            // leaves the height unchanged.
            params.height = w * bitmap.getHeight() / bitmap.getWidth();
        }
        imageView.setLayoutParams(params);
    }
}
