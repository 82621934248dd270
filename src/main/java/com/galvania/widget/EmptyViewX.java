/*
 * A vertical, centred LinearLayout built in code, with a grey 14sp message and a retry button
 * below it.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载失败时显示的空白页：一行提示和一个“重新加载”按钮
 */
public class EmptyViewX extends LinearLayout {

    private final Button mButton;

    public EmptyViewX(Context context) {
        // Delegates so that both constructors build the same two children.
        this(context, null);
    }

    public EmptyViewX(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView tip = new TextView(context);
        tip.setText("加载失败，请检查网络");
        tip.setTextColor(Color.GRAY);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mButton = new Button(context);
        mButton.setText("重新加载");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 12dp gap converted to pixels for the display density, e.g. 36 px at a density of 3.
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        addView(mButton, lp);
    }

    /**
     * 重新加载按钮的点击
     */
    public void setBtnListener(View.OnClickListener listener) {
        // Replaces any earlier listener; the button does nothing until one is set.
        mButton.setOnClickListener(listener);
    }
}
