/*
 * Shows a title-less dialog with the dialog_loading layout over a transparent window background.
 */
package com.galvania.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import com.galvania.R;

/**
 * 加载中弹窗：网络请求时由 NewBaseActivity / NewBaseFragment 显示
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Must come before any content is set, which is why it runs here rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // This blocks only outside taps; cancelable keeps its default, so the back key can still
        // close the dialog.
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
