/*
 * Shrinks fling speed so a fling travels a shorter distance. Each axis velocity is halved and then
 * capped at ±8000 pixels per second before RecyclerView starts the fling.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 降低惯性滑动速度的 RecyclerView，卡片画廊一次只滑过少量卡片
 */
public class SpeedRecyclerView extends RecyclerView {
    private static final float FLING_SCALE_DOWN_FACTOR = 0.5f;
    private static final int FLING_MAX_VELOCITY = 8000;

    public SpeedRecyclerView(Context context) {
        super(context);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(solveVelocity(velocityX), solveVelocity(velocityY));
    }

    private int solveVelocity(int velocity) {
        // For example, 20000 halves to 10000 and is capped at 8000; -3000 becomes -1500; 0 stays
        // 0.
        int scaled = (int) (velocity * FLING_SCALE_DOWN_FACTOR);
        if (scaled > 0) {
            return Math.min(scaled, FLING_MAX_VELOCITY);
        }
        return Math.max(scaled, -FLING_MAX_VELOCITY);
    }
}
