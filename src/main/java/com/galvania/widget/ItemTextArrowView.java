/*
 * Builds a clickable settings row in code: a title on the left, a right-aligned value that fills
 * the middle, and a fixed arrow at the end. The title and the value's hint come from the layout's
 * text and hint attributes, while setText and getText act only on the value, never the title.
 */
package com.galvania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 设置页的一行：左边标题（布局里的 android:text），右边内容和箭头，整行可点击
 */
public class ItemTextArrowView extends LinearLayout {

    /**
     * Index order matters: getText(0) reads text into the title and getText(1) reads hint into the
     * value.
     */
    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint};

    private final TextView mTitle;
    private final TextView mContent;

    public ItemTextArrowView(Context context) {
        this(context, null);
    }

    public ItemTextArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp in pixels, truncated; at density 2 this is 30px, so the minimum height set below is
        // 90px, or 45dp.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(padding * 3);
        setClickable(true);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mContent = new TextView(context);
        mContent.setTextColor(Color.parseColor("#999999"));
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mContent.setGravity(Gravity.END);
        mContent.setSingleLine(true);
        // Zero width with weight 1 gives the value all the space left between title and arrow, so
        // its end-aligned text sits against the arrow.
        addView(mContent, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        TextView arrow = new TextView(context);
        arrow.setText(" >");
        arrow.setTextColor(Color.parseColor("#999999"));
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            mTitle.setText(a.getText(0));
            mContent.setHint(a.getText(1));
            a.recycle();
        }
    }

    public void setText(String text) {
        mContent.setText(text);
    }

    /**
     * 右侧显示的内容
     */
    public String getText() {
        // Returns an empty string, not null, when no value has been set.
        return mContent.getText().toString();
    }
}
