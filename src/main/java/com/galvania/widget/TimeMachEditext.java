/*
 * AppCompatEditText that adds no behavior; its three constructors only pass through, so the field
 * can be built in code or inflated from XML, with or without a default style.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 时光机评论输入框
 */
public class TimeMachEditext extends AppCompatEditText {

    public TimeMachEditext(Context context) {
        super(context);
    }

    public TimeMachEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeMachEditext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
