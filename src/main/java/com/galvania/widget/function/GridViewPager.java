/*
 * GridView fixed at four columns that measures its full height, so all items show without internal
 * scrolling.
 */
package com.galvania.widget.function;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 首页功能入口网格：每行 4 个，高度随内容展开，全部入口在一页内显示
 */
public class GridViewPager extends GridView {
    private static final int COLUMNS = 4;

    public GridViewPager(Context context) {
        this(context, null);
    }

    public GridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a measure spec can hold next to its mode
        // bits; with AT_MOST, the grid measures every row and takes their total height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
