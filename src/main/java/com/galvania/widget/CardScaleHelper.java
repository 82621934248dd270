/*
 * Attaches a snap helper and a scroll listener to a RecyclerView. After every scroll, each visible
 * card is shrunk vertically by its distance from the centre, and the adapter position of the
 * nearest card is recorded.
 */
package com.galvania.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 卡片画廊：居中吸附，居中的卡片原大，两侧卡片按离中心的距离缩小
 */
public class CardScaleHelper {
    /**
     * Smallest vertical scale, reached once a card's centre is at least one card width from the
     * centre.
     */
    private static final float SCALE = 0.9f;

    private RecyclerView mRecyclerView;
    private int mCurrentItemPos;
    private final CardLinearSnapHelper mLinearSnapHelper = new CardLinearSnapHelper();

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onScrolledChangedCallback();
            }
        });
        mLinearSnapHelper.attachToRecyclerView(recyclerView);
        // Posted so the list has a width and laid-out children when the stored position is
        // applied; an out-of-range position, or no adapter, skips the scroll.
        recyclerView.post(() -> {
            if (recyclerView.getAdapter() != null && mCurrentItemPos < recyclerView.getAdapter().getItemCount()) {
                recyclerView.scrollToPosition(mCurrentItemPos);
            }
            onScrolledChangedCallback();
        });
    }

    public void setCurrentItemPos(int currentItemPos) {
        this.mCurrentItemPos = currentItemPos;
    }

    private void onScrolledChangedCallback() {
        float center = mRecyclerView.getWidth() / 2f;
        float nearest = Float.MAX_VALUE;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child.getWidth() == 0) {
                continue;
            }
            // Example: a list width of 1000 gives a centre of 500; a 400-wide card centred at 700
            // has distance 200, fraction 0.5 and scale 1 - 0.1 * 0.5 = 0.95.
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            float fraction = Math.min(1f, distance / child.getWidth());
            float scale = 1f - (1f - SCALE) * fraction;
            child.setScaleY(scale);
            if (distance < nearest) {
                nearest = distance;
                int position = mRecyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION) {
                    mCurrentItemPos = position;
                }
            }
        }
    }
}
