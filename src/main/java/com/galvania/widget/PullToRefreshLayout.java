/*
 * Vertical pull container: it moves its content down to reveal a head tip above, or up to reveal a
 * load tip below, and turns a far enough pull into onRefresh or onLoadMore. dispatchTouchEvent
 * tracks finger movement in pullDownY (zero or more) and pullUpY (zero or less), advances the
 * state through changeState and requests layout. onLayout then shifts every child by the sum of
 * the two distances. At most one distance is non-zero at a time. While REFRESHING or LOADING,
 * moves are ignored until refreshFinish or loadmoreFinish clears the distance and returns to INIT.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的布局。头部和底部提示由本布局自己创建，布局文件中的子 View 是内容。
 * 内容到顶后下拉超过头部高度松手即刷新，到底后上拉超过底部高度松手即加载；
 * 结束时由调用方调用 refreshFinish / loadmoreFinish（或 stopRefreshOrLoad）。
 */
public class PullToRefreshLayout extends ViewGroup {

    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT covers both idle and a pull that has not yet reached the trigger distance.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;

    /** 手指移动距离与布局移动距离之比 */
    private static final float RADIO = 2f;

    private int state = INIT;
    private OnPullListener mListener;
    private final TextView headView;
    private final TextView loadView;
    /**
     * Layout offsets in pixels: pullDownY is at least 0 and pullUpY at most 0; onLayout adds them,
     * so only one may be non-zero.
     */
    private float pullDownY = 0;
    private float pullUpY = 0;
    /**
     * Y of the previous handled event; after the touch slop is passed, each move measures its
     * delta from here.
     */
    private float lastY;
    /**
     * Set by a second finger and cleared only on the next ACTION_DOWN, so the rest of that gesture
     * cannot pull.
     */
    private boolean multiTouch;
    private boolean pullDownEnable = true;
    private boolean pullUpEnable = true;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headView = createTip(context, "下拉刷新");
        loadView = createTip(context, "上拉加载更多");
        addView(headView);
        addView(loadView);
    }

    private TextView createTip(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.GRAY);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // The 50dp height also serves as the trigger distance through refreshDist and
        // loadmoreDist.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        tv.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return tv;
    }

    public void setOnPullListener(OnPullListener listener) {
        mListener = listener;
    }

    public void setPullUpEnable(boolean enable) {
        pullUpEnable = enable;
    }

    public void setPullDownEnable(boolean enable) {
        pullDownEnable = enable;
    }

    /**
     * Reads the layout-param height, not the measured one, so it is valid even before the first
     * measure pass.
     */
    private float refreshDist() {
        return headView.getLayoutParams().height;
    }

    private float loadmoreDist() {
        return loadView.getLayoutParams().height;
    }

    /**
     * 不用手势，直接进入刷新状态；onRefresh 在调用方返回之后才回调，与下拉松手的刷新一样
     */
    public void autoRefresh() {
        pullUpY = 0;
        // Sets the offset to the full head height so the head is shown as if pulled and released.
        pullDownY = refreshDist();
        changeState(REFRESHING);
        requestLayout();
        // Posting runs onRefresh after the caller returns, so a refreshFinish inside the callback
        // cannot run before autoRefresh finishes.
        post(() -> {
            if (mListener != null) {
                mListener.onRefresh(this);
            }
        });
    }

    /**
     * 刷新结束
     *
     * @param refreshResult SUCCEED 或 FAIL
     */
    public void refreshFinish(int refreshResult) {
        headView.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
        // The head is moved above the top edge at the next layout, so the result text stays there
        // until the next downward pull replaces it.
        pullDownY = 0;
        changeState(INIT);
        requestLayout();
    }

    /**
     * 加载更多结束
     *
     * @param loadResult SUCCEED 或 FAIL
     */
    public void loadmoreFinish(int loadResult) {
        loadView.setText(loadResult == SUCCEED ? "加载成功" : "加载失败");
        pullUpY = 0;
        changeState(INIT);
        requestLayout();
    }

    /**
     * 结束刷新或加载
     *
     * @param isRefresh true 结束刷新，false 结束加载更多
     * @param success   是否成功
     */
    public void stopRefreshOrLoad(boolean isRefresh, boolean success) {
        if (isRefresh) {
            refreshFinish(success ? SUCCEED : FAIL);
        } else {
            loadmoreFinish(success ? SUCCEED : FAIL);
        }
    }

    /**
     * Only updates the tip texts; INIT leaves them unchanged, so the move handler resets the pull
     * texts itself.
     */
    private void changeState(int to) {
        state = to;
        switch (state) {
            case INIT:
                break;
            case RELEASE_TO_REFRESH:
                headView.setText("释放立即刷新");
                break;
            case REFRESHING:
                headView.setText("正在刷新...");
                break;
            case RELEASE_TO_LOAD:
                loadView.setText("释放立即加载");
                break;
            case LOADING:
                loadView.setText("正在加载...");
                break;
            default:
                break;
        }
    }

    /**
     * True when no visible content child can scroll up any further; with no content child at all
     * it also returns true.
     */
    private boolean canPullDown() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.canScrollVertically(-1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mirror of canPullDown: true only when no visible content child can scroll further down.
     */
    private boolean canPullUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child) && child.canScrollVertically(1)) {
                return false;
            }
        }
        return true;
    }

    private boolean isContent(View child) {
        // The two tip views and GONE children are never treated as content.
        return child != headView && child != loadView && child.getVisibility() != GONE;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                multiTouch = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                multiTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Applies only while nothing is pulled, and lastY is not updated here, so the slop
                // is measured from ACTION_DOWN; once a pull has started every move counts.
                if (pullDownY == 0 && pullUpY == 0 && Math.abs(ev.getY() - lastY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    // 手指的移动未超过触摸阈值时仍是点击，交给内容
                    break;
                }
                // The layout moves half as far as the finger: a 30px finger move gives dy 15.
                float dy = (ev.getY() - lastY) / RADIO;
                lastY = ev.getY();
                // lastY is already updated, so resuming after a refresh or a second finger causes
                // no jump.
                if (multiTouch || state == REFRESHING || state == LOADING) {
                    break;
                }
                boolean pulling = false;
                // Down pull runs when no up pull is active, it is enabled, and either a pull is in
                // progress or the finger moves down with the content at its top.
                if (pullUpY == 0 && pullDownEnable && (pullDownY > 0 || (dy > 0 && canPullDown()))) {
                    // Clamped to 0 up to the view height. Example: head height 150px, pullDownY 90
                    // and dy 70 give 160, which is at least 150, so the state becomes
                    // RELEASE_TO_REFRESH.
                    pullDownY = Math.max(0, Math.min(pullDownY + dy, getMeasuredHeight()));
                    changeState(pullDownY >= refreshDist() ? RELEASE_TO_REFRESH : INIT);
                    if (state == INIT) {
                        headView.setText("下拉刷新");
                    }
                    // When the clamp brings the offset back to 0 the event is not cancelled, so
                    // the content scrolls normally again.
                    pulling = pullDownY > 0;
                } else if (pullDownY == 0 && pullUpEnable && (pullUpY < 0 || (dy < 0 && canPullUp()))) {
                    // Mirror of the down pull: clamped to minus the view height up to 0, and the
                    // trigger compares its magnitude with the load tip height.
                    pullUpY = Math.min(0, Math.max(pullUpY + dy, -getMeasuredHeight()));
                    changeState(-pullUpY >= loadmoreDist() ? RELEASE_TO_LOAD : INIT);
                    if (state == INIT) {
                        loadView.setText("上拉加载更多");
                    }
                    pulling = pullUpY < 0;
                }
                if (pulling) {
                    requestLayout();
                    // 正在拖动布局时不把移动事件交给内容，避免内容同时滚动
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release a pull past the trigger snaps to exactly the tip height so the tip
                // stays visible, and the callback runs synchronously inside this touch event.
                if (state == RELEASE_TO_REFRESH) {
                    pullDownY = refreshDist();
                    changeState(REFRESHING);
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    pullUpY = -loadmoreDist();
                    changeState(LOADING);
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                } else if (state == INIT) {
                    pullDownY = 0;
                    pullUpY = 0;
                }
                requestLayout();
                break;
            default:
                break;
        }
        // The possibly cancelled event still goes to children, and returning true keeps this
        // layout receiving the whole gesture even when no child takes the down.
        super.dispatchTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isContent(child)) {
                // Content is measured with the parent's own specs; the tips get the exact parent
                // width and their layout-param height.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            } else {
                child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: pullDownY 150 puts the head at 0..150 and the content at 150; pullUpY -150 puts
        // the content top at -150 and the load tip at height-150..height.
        int offset = (int) (pullDownY + pullUpY);
        int width = r - l;
        int height = b - t;
        headView.layout(0, offset - headView.getMeasuredHeight(), width, offset);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isContent(child)) {
                child.layout(0, offset, child.getMeasuredWidth(), offset + child.getMeasuredHeight());
            }
        }
        // With zero offset the load tip sits just below the bottom edge, out of sight.
        loadView.layout(0, offset + height, width, offset + height + loadView.getMeasuredHeight());
    }

    /**
     * 刷新、加载更多的回调
     */
    public interface OnPullListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
