/*
 * Turns RecyclerView scroll callbacks into page events. Scroll deltas and state changes are passed
 * on to an OnPageChangeListener, and when scrolling goes idle the SnapHelper's snapped view is
 * reported as the selected page if its position differs from the last one reported. oldPosition is
 * the only state kept between callbacks.
 */
package com.galvania.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class RecyclerViewPageChangeListenerHelper extends RecyclerView.OnScrollListener {
    private OnPageChangeListener onPageChangeListener;
    private SnapHelper snapHelper;
    //recyclerView滑动的位置大小不变时，不回调已经选择的item
    private int oldPosition = -1;

    public interface OnPageChangeListener {
        // dx x轴移动的距离  dy y轴移动的距离
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
        /**
         * @param position  当前选中item的 position
         * @param snapView 当前选中的item
         */
        void onPageSelected(int position, View snapView);
        // newState 滑动的状态  0静止  1  正在滑动
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }

    /**
     * snapHelper must be non-null because onScrollStateChanged calls it on every state change; the
     * listener may be null, in which case only the snap lookup runs.
     */
    public RecyclerViewPageChangeListenerHelper(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    // dx x轴移动的距离  dy y轴移动的距离
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if(onPageChangeListener != null){
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    // newState 滑动的状态  0静止  1  正在滑动
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);//附着在Recyclerview上的snapView 挂靠的View

        // Stays 0 when no view is snapped, so an idle stop without a snap view can report page 0
        // with a null view.
        int position = 0;
        if (snapView != null) {
            position = layoutManager.getPosition(snapView);
        }

        if(onPageChangeListener != null){
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);

            // Selection is decided only on idle. For example, settling on page 2 reports (2, view)
            // and stores 2; a later fling that settles on 2 again reports nothing.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //被附着的View与上次不同时，说明界面已滑动，此时认定为选中的item被改变
                if(oldPosition != position){
                    oldPosition = position;
                    onPageChangeListener.onPageSelected(position, snapView);
                }
            }
        }
    }
}
