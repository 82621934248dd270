/*
 * Lays the content child out at full width and the menu child just past the right edge, then
 * reveals the menu by scrolling the whole layout left. Interception starts once a horizontal move
 * passes the touch slop and outweighs the vertical move; onTouchEvent then tracks the finger and
 * snaps on release.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单布局：第一个子 View 是内容，第二个子 View 是右侧菜单。
 * 向左滑动超过菜单宽度一半松手即展开菜单，否则收起；resetStatus() 收起菜单。
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        // A missing or gone menu gives width 0, which pins all scrolling at 0.
        return menu == null || menu.getVisibility() == GONE ? 0 : menu.getMeasuredWidth();
    }

    /**
     * 收起菜单
     */
    public void resetStatus() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            height = content.getMeasuredHeight();
        }
        View menu = getMenuView();
        if (menu != null) {
            // The menu keeps its own width but is forced to the content's height, so both line up.
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(0, 0, width, content.getMeasuredHeight());
        }
        View menu = getMenuView();
        if (menu != null) {
            // Placed beyond the right edge, so it shows only as the scroll offset moves towards
            // the menu width.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Example: with a slop of 8, a move of dx 12, dy 5 is taken over, while dx 12, dy
                // 15 is left to the children.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Stops a scrolling parent, such as a list, from taking the rest of the swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which scrolls the content left and reveals
                // the menu.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                // Example: scroll 100 with a 150 menu and the finger moving 80 left gives 180,
                // which is clamped to 150.
                int target = (int) Math.max(0, Math.min(getScrollX() + dx, getMenuWidth()));
                scrollTo(target, 0);
                mDragging = true;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Example: with a 150 menu, releasing at 80 opens to 150, and releasing at 75
                    // closes to 0, since 75 is not above 75.
                    scrollTo(getScrollX() > getMenuWidth() / 2 ? getMenuWidth() : 0, 0);
                    mDragging = false;
                    return true;
                }
                return super.onTouchEvent(ev);
            default:
                return super.onTouchEvent(ev);
        }
    }
}
