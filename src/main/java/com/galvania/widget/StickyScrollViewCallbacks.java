/*
 * Places a floating sticky bar over the scroll view so that it matches the placeholder's on-screen
 * top, and never moves it above the top edge. Scroll events and layout passes both end in
 * onScrollChanged.
 */
package com.galvania.widget;

import android.view.View;

/**
 * 吸顶栏的位置计算：吸顶栏盖在 StickyScrollView 上方，跟随内容里的占位栏移动，
 * 占位栏滚出顶部后停在顶部。
 */
public class StickyScrollViewCallbacks {
    private final View mStickyView;
    private final View mPlaceholderView;
    private final StickyScrollView mScrollView;

    /**
     * @param stickyView      吸顶栏
     * @param placeholderView 内容中的占位栏
     * @param scrollView      滚动容器
     */
    public StickyScrollViewCallbacks(View stickyView, View placeholderView, StickyScrollView scrollView) {
        this.mStickyView = stickyView;
        this.mPlaceholderView = placeholderView;
        this.mScrollView = scrollView;
    }

    public void onScrollChanged(int scrollY) {
        // getTop is the placeholder's position in its parent; subtracting the scroll gives its
        // visible top. For example, top 600 at scroll 200 gives 400.
        int placeholderTop = mPlaceholderView.getTop() - scrollY;
        // At scroll 800 the same placeholder gives -200, clamped to 0, so the bar stays pinned at
        // the top.
        mStickyView.setTranslationY(Math.max(0, placeholderTop));
    }

    /**
     * 按滚动容器当前的位置重新摆放吸顶栏
     */
    public void onLayout() {
        // Uses the current scroll position, because a layout pass can move the placeholder without
        // any scroll event.
        onScrollChanged(mScrollView.getScrollY());
    }
}
