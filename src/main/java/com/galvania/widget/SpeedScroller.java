/*
 * Scroller whose two startScroll overloads both ignore any requested duration and always use
 * mDuration, which defaults to 1000 ms.
 */
package com.galvania.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager 的滚动器：翻页动画固定用 mDuration 毫秒
 */
public class SpeedScroller extends Scroller {
    private int mDuration = 1000;

    public SpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A caller-supplied duration is dropped in favour of mDuration.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Affects only scrolls started after the call.
     */
    public void setmDuration(int duration) {
        mDuration = duration;
    }
}
