/*
 * Builds a horizontally scrolling row of text tabs for a ViewPager and draws an indicator bar
 * under the current one. setViewPager registers a page listener and calls notifyDataSetChanged,
 * which rebuilds one equally weighted TextView per adapter page. The listener writes position and
 * scroll offset into shared fields that onDraw reads to slide the bar between tabs. When a page is
 * selected, the tabs are recoloured and the chosen one is scrolled toward the centre. Tabs are
 * rebuilt only when notifyDataSetChanged runs, so adapter changes need that call to show.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的标签栏：每页一个标签（标题取自适配器的 getPageTitle），
 * 选中的标签变色并在下方画指示线，点击标签切换页面。
 */
public class NewZpwPagerSlidingTabStrip extends HorizontalScrollView {

    private static final int SELECTED_COLOR = Color.parseColor("#FF3355");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * Sole child of this scroll view; holds one TextView per page in adapter order, so child index
     * equals page index.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mIndicatorHeight;
    private final int mTabPadding;
    private ViewPager mPager;
    /**
     * Page whose tab gets the selected colour and whose tab onDraw starts the indicator from.
     */
    private int mCurrentPosition = 0;
    /**
     * Fraction from 0 to 1 of the way from mCurrentPosition toward the next page, taken from
     * onPageScrolled.
     */
    private float mCurrentOffset = 0f;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            // Only the indicator is redrawn while dragging; tab colours change only in
            // onPageSelected.
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            // Offset is cleared so onDraw places the bar exactly under the selected tab until the
            // next scroll callback.
            mCurrentOffset = 0f;
            updateTabStyles();
            scrollToChild(position);
        }
    };

    public NewZpwPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public NewZpwPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With fill viewport and zero-width weighted tabs, the tabs share the visible width when
        // their content fits.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mTabPadding = dp(12);
        mIndicatorPaint.setColor(SELECTED_COLOR);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager so its page changes no longer drive this strip.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        // A null pager fails here with a NullPointerException.
        pager.addOnPageChangeListener(mPageListener);
        notifyDataSetChanged();
    }

    /**
     * 按适配器当前的页面重建标签
     */
    public void notifyDataSetChanged() {
        // Cleared before the adapter check, so a pager without an adapter leaves an empty strip.
        mTabsContainer.removeAllViews();
        if (mPager == null || mPager.getAdapter() == null) {
            return;
        }
        PagerAdapter adapter = mPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            // The click reads mPager when tapped, so it targets whatever pager is attached at that
            // time.
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            // Zero width with weight 1 splits the space evenly: four tabs in a 400px strip get
            // 100px each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        // Syncs the highlight with the pager after a rebuild; otherwise a stale position from the
        // old tab set would be coloured.
        mCurrentPosition = mPager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            tab.setTextColor(i == mCurrentPosition ? SELECTED_COLOR : NORMAL_COLOR);
        }
        invalidate();
    }

    private void scrollToChild(int position) {
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the strip: strip 400px wide, tab at left 500 and 100px wide gives
            // scroll 500 - 150 = 350; Math.max keeps the first tabs from asking for a negative
            // scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null when there are no tabs or the position is past the last tab; nothing is drawn then.
        View current = mTabsContainer.getChildAt(mCurrentPosition);
        if (current == null) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        // The next tab is null on the last page, so the bar then stays under the current tab.
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (next != null && mCurrentOffset > 0f) {
            // Interpolates toward the next tab: current 0..100, next 100..200 and offset 0.25 give
            // left 25 and right 125.
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        float inset = mTabPadding;
        // The bar is inset by the tab padding on both sides and occupies the bottom
        // mIndicatorHeight pixels of the strip.
        canvas.drawRect(left + inset, getHeight() - mIndicatorHeight, right - inset, getHeight(), mIndicatorPaint);
    }
}
