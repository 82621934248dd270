/*
 * An empty PopupWindow subclass whose only constructor passes the context straight to PopupWindow.
 */
package com.galvania.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 地址弹窗。页面（WebViewAty、IntegralActivity）只持有它并在离开时关闭，没有创建它的地方。
 */
public class AddressPop extends PopupWindow {

    public AddressPop(Context context) {
        super(context);
    }
}
