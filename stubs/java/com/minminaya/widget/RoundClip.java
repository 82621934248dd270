// Part of the stand-ins for minminaya's GeneralRoundView layouts (com.minminaya.widget): reads the
// corner radius (attr general_round_corner_radius) and clips a view's drawing to that rounded
// rectangle.
package com.minminaya.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

final class RoundClip {
    private final float radius;
    private final Path path = new Path();

    RoundClip(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray a = context.obtainStyledAttributes(attrs, com.minminaya.R.styleable.GeneralRoundView, defStyleAttr, 0);
        radius = a.getDimension(com.minminaya.R.styleable.GeneralRoundView_general_round_corner_radius, 0);
        a.recycle();
    }

    void onSizeChanged(int w, int h) {
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    /** Clips the canvas when there is a radius; returns the count to restore to, or -1. */
    int clip(Canvas canvas) {
        if (radius <= 0) {
            return -1;
        }
        int count = canvas.save();
        canvas.clipPath(path);
        return count;
    }
}
