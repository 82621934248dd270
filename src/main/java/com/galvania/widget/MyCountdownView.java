/*
 * Adds no behaviour to the library CountdownView: each of its three constructors only passes its
 * arguments to the matching superclass constructor, so it can be created from code or from layout
 * XML.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.iwgang.countdownview.CountdownView;

/**
 * 活动倒计时
 */
public class MyCountdownView extends CountdownView {

    public MyCountdownView(Context context) {
        super(context);
    }

    public MyCountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
