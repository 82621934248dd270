/*
 * Fills a wrap-content popup from pop_approve_layout with the constructor's icon, title, text and
 * button labels once, at construction. Both button handlers read the listener field only when
 * tapped, so setOnClickListener can be called at any point before the user taps.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.galvania.R;

/**
 * 认证结果弹窗：图标、标题、说明和两个按钮，右按钮回调 true，左按钮回调 false
 */
public class ApprovePop extends PopupWindow {

    /**
     * Null until setOnClickListener is called; both handlers check it, so taps made with no
     * listener are dropped.
     */
    private OnClick onClick;

    public ApprovePop(Context context, @DrawableRes int icon, String title, String content, String positive, String negative) {
        super(context);
        // Inflated with no parent, so the root's layout size is lost and the window size is set
        // explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_approve_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((ImageView) view.findViewById(R.id.approve_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.approve_title)).setText(title);
        ((TextView) view.findViewById(R.id.approve_content)).setText(content);
        TextView positiveBtn = view.findViewById(R.id.approve_positive);
        TextView negativeBtn = view.findViewById(R.id.approve_negative);
        positiveBtn.setText(positive);
        negativeBtn.setText(negative);
        positiveBtn.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.clickListener(true);
            }
        });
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
         * @param positive true 点击了右侧按钮
         */
        void clickListener(boolean positive);
    }
}
