/*
 * A ViewPager that, on finger-up, finds the page under the touch point and moves to it if it is
 * not the current page. It can also swap ViewPager's private scroller through reflection to change
 * how long a page switch takes. Every touch event is still passed to ViewPager afterwards.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 自定义组件，包含2个功能：调整切换速度，点击非当前item时切换到该item
 */

public class ClipViewPager extends ViewPager {

    public ClipViewPager(Context context) {
        super(context);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // When no child lies under the touch, the current page stays unchanged.
                View currentView = viewOfClickOnScreen(ev);
                if (currentView != null) {
                    // The page number is derived from the child's offset to the current page.
                    int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
                    // Take a width of 1000, paddings of 100 each and a margin of 20: pageWidth is
                    // 820. A child whose left edge, minus padding and scroll, is 820 gives
                    // round(1.0) = 1, so item 2 becomes item 3.
                    int currentItem = getCurrentItem() + Math.round(
                            (currentView.getLeft() - getPaddingLeft() - getScrollX()) / (float) pageWidth);
                    if (getCurrentItem() != currentItem) {
                        setCurrentItem(currentItem);
                    }
                }
                break;
        }
        // The event is dispatched after the page change, so swipes and clicks inside children keep
        // working.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 获取当前点击的view
     */
    private View viewOfClickOnScreen(MotionEvent ev) {
        int childCount = getChildCount();
        int location[] = new int[2];
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // The child's left edge is moved into this view's coordinates by subtracting the
            // scroll. Vertically, the whole pager height counts. The comparisons are strict, so a
            // touch exactly on an edge matches no child, and the first matching child in order
            // wins.
            int left = child.getLeft() - getScrollX();
            int top = 0;
            int right = left + child.getWidth();
            int bottom = getHeight();
            // getX and getY are relative to this view, not raw screen coordinates.
            float rawX = ev.getX();
            float rawY = ev.getY();
            if (rawX > left && rawX < right && rawY > top && rawY < bottom) {
                return child;
            }
        }
        return null;
    }

    /**
     * 设置ViewPager切换速度
     */
    public void setSpeedScroller(int duration) {
        try {
            // If the field cannot be found or set, the exception is swallowed and the default
            // scroller and speed stay in place.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            SpeedScroller mScroller = new SpeedScroller(getContext(),
                    new AccelerateInterpolator());
            mField.set(this, mScroller);
            mScroller.setmDuration(duration);
        } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
        }
    }

}
