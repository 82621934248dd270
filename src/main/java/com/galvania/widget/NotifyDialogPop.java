/*
 * Full-screen popup that shows a message and up to two buttons and reports which one was tapped
 * through OnClick. The constructor fills the texts and hides any button whose text is null or
 * empty. The callback may be set after construction, because each click reads the field at tap
 * time. Dismissal is left to the callback.
 */
package com.galvania.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvania.R;

/**
 * 确认弹窗：一段提示和两个按钮。左按钮显示 positive 文字、回调 true，右按钮显示 negative 文字、
 * 回调 false；文字为空的按钮不显示。点击按钮不会自动关闭，由回调决定。
 */
public class NotifyDialogPop extends PopupWindow {

    private OnClick onClick;

    public NotifyDialogPop(Context context, String info, String positiveInfo, String negativeInfo) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_notify_dialog, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // The window covers the whole screen; the colour drawable fills the area around the dialog
        // content.
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.black0_4));
        TextView notifyInfo = view.findViewById(R.id.notify_info);
        TextView positiveBtn = view.findViewById(R.id.dialog_btn_left);
        TextView negativeBtn = view.findViewById(R.id.dialog_btn_right);
        notifyInfo.setText(info);
        positiveBtn.setText(positiveInfo);
        // A button whose text is null or empty is GONE and so can never report a click.
        positiveBtn.setVisibility(TextUtils.isEmpty(positiveInfo) ? View.GONE : View.VISIBLE);
        positiveBtn.setOnClickListener(v -> {
            // Without a listener a tap does nothing, and the popup stays open.
            if (onClick != null) {
                onClick.clickListener(true);
            }
        });
        negativeBtn.setText(negativeInfo);
        negativeBtn.setVisibility(TextUtils.isEmpty(negativeInfo) ? View.GONE : View.VISIBLE);
        negativeBtn.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.clickListener(false);
            }
        });
    }

    public void setOnClickListener(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        /**
         * @param confirm true 点击了确认（positive）按钮
         */
        void clickListener(boolean confirm);
    }
}
