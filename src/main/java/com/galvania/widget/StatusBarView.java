package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.galvania.utils.DensityUtil;

/**
 * Stands in for the system status bar at the top of a screen that draws behind it: as wide as its
 * parent allows and exactly as tall as the status bar, so the content below starts under it.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                DensityUtil.getStatusBarH(getContext()));
    }
}
