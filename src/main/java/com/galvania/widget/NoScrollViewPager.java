/*
 * A ViewPager whose swipe handling can be switched off; while noScroll is true both touch hooks
 * return false without calling the superclass, so gestures pass on and pages change only through
 * code.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可禁止手势滑动的 ViewPager：noScroll 为 true 时（默认）只能通过 setCurrentItem 切换页面
 */
public class NoScrollViewPager extends ViewPager {
    private boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every single-argument call jumps straight to the page without the smooth scroll
        // animation.
        super.setCurrentItem(item, false);
    }
}
