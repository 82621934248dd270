/*
 * After each global layout pass, re-places the sticky bar from the scroll view's current position,
 * so it follows placeholder moves caused by layout rather than scrolling.
 */
package com.galvania.widget;

import android.view.ViewTreeObserver;

/**
 * 每次布局完成后按当前滚动位置摆放吸顶栏
 */
public class StickyScrollViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final StickyScrollViewCallbacks mCallbacks;

    public StickyScrollViewGlobalLayoutListener(StickyScrollViewCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    @Override
    public void onGlobalLayout() {
        mCallbacks.onLayout();
    }
}
