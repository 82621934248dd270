/*
 * Makes a RecyclerView snap one item at a time with PagerSnapHelper and reports the adapter
 * position of the snapped item whenever scrolling settles on a different one. mCurrentPage keeps
 * the last reported page, so repeated idle states on the same item raise no callback.
 */
package com.galvania.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 让 RecyclerView 按页滑动，每次停在新的一页时回调页码
 */
public class PagingScrollHelper {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Starts at 0, so settling on the first item without ever leaving it produces no callback.
     */
    private int mCurrentPage = 0;

    public void setUpRecycleView(RecyclerView recyclerView) {
        // attachToRecyclerView throws IllegalStateException if an OnFlingListener is already set;
        // clearing it first avoids that.
        recyclerView.setOnFlingListener(null);
        mSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Pages are read only once scrolling has fully stopped, not during drags or
                // flings.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || recyclerView.getLayoutManager() == null) {
                    return;
                }
                View snapView = mSnapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView == null) {
                    return;
                }
                int page = recyclerView.getChildAdapterPosition(snapView);
                // NO_POSITION is skipped, for example when the snapped view no longer has an
                // adapter position.
                if (page != RecyclerView.NO_POSITION && page != mCurrentPage) {
                    mCurrentPage = page;
                    if (mOnPageChangeListener != null) {
                        mOnPageChangeListener.onPageChange(page);
                    }
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
