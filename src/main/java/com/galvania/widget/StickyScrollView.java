/*
 * ScrollView that reports each vertical scroll change to registered sticky-header callbacks.
 * Registration ignores duplicates, and each scroll passes the new top offset to every callback in
 * the order they were added.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 带吸顶栏的 ScrollView：滚动时通知每个 StickyScrollViewCallbacks 摆放吸顶栏
 */
public class StickyScrollView extends ScrollView {

    private final List<StickyScrollViewCallbacks> mCallbacks = new ArrayList<>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addCallbacks(StickyScrollViewCallbacks callbacks) {
        // contains() compares with equals, so adding the same callbacks object twice still yields
        // one notification per scroll.
        if (!mCallbacks.contains(callbacks)) {
            mCallbacks.add(callbacks);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Runs the platform handling first, then notifies.
        super.onScrollChanged(l, t, oldl, oldt);
        for (StickyScrollViewCallbacks callbacks : mCallbacks) {
            // Only the new vertical offset is passed; horizontal position is not used.
            callbacks.onScrollChanged(t);
        }
    }
}
