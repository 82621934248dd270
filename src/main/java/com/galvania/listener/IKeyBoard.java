/*
 * Contract for a provider of a root View and a TimeMachEditext input, plus a dismiss callback that
 * receives a String message.
 */
package com.galvania.listener;

import android.view.View;

import com.galvania.widget.TimeMachEditext;

public interface IKeyBoard {

    /**
     * 获取根布局
     */
    public View getRoot();

    /**
     * 获取输入框
     */
    public TimeMachEditext getEditTextView();

    /**
     * 隐藏软键盘隐藏回调
     */
    public void onDismiss(String message);
}
