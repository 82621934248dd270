/*
 * Stacks two full-size child pages vertically and slides them together by one offset. mOffset is
 * the front page's top: 0 shows the front page, and minus the layout height shows the second page.
 * smoothOpen, smoothClose and drag releases all go through animateTo, which sets mOffset either at
 * once or frame by frame; each change requests a layout, and onLayout places both pages from it.
 * Touches are taken from children only for a clearly vertical drag that the visible page can no
 * longer scroll. A release past a fifth of the height switches pages; a shorter drag springs back.
 */
package com.galvania.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上拉查看详情的两页布局：第一个子 View 是商品信息，第二个是图文详情。
 * 在第一页底部继续上拉（或调用 smoothOpen）滑到详情页，在详情页顶部下拉回到第一页。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        /** 详情页已打开 */
        OPEN,
        /** 详情页已关闭 */
        CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * Fraction of the layout height a drag must exceed to switch pages when released.
     */
    private static final float PERCENT = 0.2f;
    /**
     * Animation length in milliseconds for every animated move.
     */
    private static final long DURATION = 300L;

    private View mFrontView;
    private View mBehindView;
    /**
     * Vertical position of the front page's top in pixels, 0 when closed and -height when open;
     * children are laid out from it.
     */
    private float mOffset;
    private float mInitMotionY;
    /**
     * Touch-down position recorded while intercepting; onTouchEvent measures drag distance from
     * the Y value.
     */
    private float mInitMotionX;
    private final int mTouchSlop;
    /**
     * Starts closed, so the front page shows first.
     */
    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mOnSlideDetailsListener;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.mOnSlideDetailsListener = listener;
    }

    /**
     * 打开详情页
     *
     * @param smooth 是否带动画
     */
    public void smoothOpen(boolean smooth) {
        // Status and listener change at once, before the animation ends. Calling again while
        // already open does nothing.
        if (mStatus != Status.OPEN) {
            mStatus = Status.OPEN;
            // A negative full height puts the front page entirely above the top edge, so the
            // second page fills the view.
            animateTo(-getMeasuredHeight(), smooth);
            notifyStatus();
        }
    }

    /**
     * 关闭详情页
     */
    public void smoothClose(boolean smooth) {
        if (mStatus != Status.CLOSE) {
            mStatus = Status.CLOSE;
            animateTo(0, smooth);
            notifyStatus();
        }
    }

    private void notifyStatus() {
        if (mOnSlideDetailsListener != null) {
            mOnSlideDetailsListener.onStatucChanged(mStatus);
        }
    }

    private void animateTo(float target, boolean smooth) {
        // Stops any running animation so two animators never write mOffset at the same time.
        cancelAnimator();
        if (!smooth) {
            mOffset = target;
            // Without animation, one relayout applies the new offset.
            requestLayout();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mOffset, target);
        // Kept so a later drag or animateTo can cancel this animation.
        mAnimator = animator;
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            mOffset = (float) animation.getAnimatedValue();
            requestLayout();
        });
        animator.start();
    }

    private void cancelAnimator() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first two children are ever positioned; any further children are measured but
        // not laid out.
        if (getChildCount() > 0) {
            mFrontView = getChildAt(0);
        }
        if (getChildCount() > 1) {
            mBehindView = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Each child is measured exactly to this layout's size, so each page fills the whole view.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Opening before measurement animates to -0, which is 0. This corrects the offset once a
        // height exists.
        if (mStatus == Status.OPEN && mOffset == 0) {
            mOffset = -getMeasuredHeight();
        }
        // The offset is truncated to whole pixels; the second page sits exactly one height below
        // the front one.
        int offset = (int) mOffset;
        int height = getMeasuredHeight();
        if (mFrontView != null) {
            mFrontView.layout(0, offset, r - l, offset + height);
        }
        if (mBehindView != null) {
            mBehindView.layout(0, offset + height, r - l, offset + 2 * height);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitMotionX = ev.getX();
                mInitMotionY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mInitMotionY;
                float dx = ev.getX() - mInitMotionX;
                // The drag must pass the touch slop and be more vertical than horizontal before it
                // can be claimed.
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    if (mStatus == Status.CLOSE && dy < 0) {
                        // Closed and dragging up: intercept only when the front page cannot scroll
                        // further down.
                        return mFrontView != null && !mFrontView.canScrollVertically(1);
                    } else if (mStatus == Status.OPEN && dy > 0) {
                        // Open and dragging down: intercept only when the second page is already
                        // at its top.
                        return mBehindView != null && !mBehindView.canScrollVertically(-1);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Resting offset of the current page, which drag distance is added to and measured from.
        float base = mStatus == Status.OPEN ? -getMeasuredHeight() : 0;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Accepting DOWN keeps later MOVE and UP events of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A new drag takes over from any running animation.
                cancelAnimator();
                float dy = ev.getY() - mInitMotionY;
                if (mStatus == Status.CLOSE) {
                    // Closed pages only follow upward drags and open pages only downward ones, so
                    // the stack never slides past either end.
                    dy = Math.min(0, dy);
                } else {
                    dy = Math.max(0, dy);
                }
                mOffset = base + dy;
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float moved = Math.abs(mOffset - base);
                // For example, with a height of 1000 px, a drag of more than 200 px switches
                // pages.
                boolean passed = moved > getMeasuredHeight() * PERCENT;
                if (mStatus == Status.CLOSE) {
                    if (passed) {
                        smoothOpen(true);
                    } else {
                        // A short drag returns to the closed position without changing status or
                        // notifying.
                        animateTo(0, true);
                    }
                } else {
                    if (passed) {
                        smoothClose(true);
                    } else {
                        animateTo(-getMeasuredHeight(), true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
