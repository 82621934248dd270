/*
 * Adds nothing to RecyclerView: the three constructors forward their arguments unchanged, so
 * PullToRefreshLayout's edge checks rely on RecyclerView's own scroll state.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * PullToRefreshLayout 中的列表：列表到顶可下拉刷新，到底可上拉加载
 * （PullToRefreshLayout 通过 canScrollVertically 判断）
 */
public class PullableRecycleView extends RecyclerView {

    public PullableRecycleView(Context context) {
        super(context);
    }

    public PullableRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableRecycleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
