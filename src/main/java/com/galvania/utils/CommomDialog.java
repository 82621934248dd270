/*
 * Builds the dialog's views in code in onCreate, which Dialog runs once, when the dialog is first
 * shown. Title and button names are read only there, so the chained setters must be called before
 * show. An empty title falls back to 提示, and empty button names fall back to 取消 and 确定.
 */
package com.galvania.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A confirm dialog: title, content, and a negative and a positive button side by side. Either
 * button calls the OnCloseListener (confirm true for the positive one); the listener dismisses
 * the dialog, or the dialog dismisses itself when there is none.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    private final String content;
    private final OnCloseListener listener;
    private String title;
    private String positiveName;
    private String negativeName;
    /**
     * Kept so onClick can tell the positive button from the negative one; the negative view stays
     * local to onCreate.
     */
    private TextView submitView;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    /**
     * This overloads Dialog.setTitle(CharSequence) rather than overriding it, so a String argument
     * lands here and is drawn in the custom title view, not the window title.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // One 16 dp padding, rounded to pixels, is shared by the title, content and buttons.
        int pad = DensityUtil.dip2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dip2px(context, 8));
        root.setBackground(background);

        TextView titleView = text(context, TextUtils.isEmpty(title) ? "提示" : title, 17, Color.parseColor("#333333"));
        titleView.setPadding(pad, pad, pad, 0);
        root.addView(titleView);

        TextView contentView = text(context, content, 15, Color.parseColor("#666666"));
        contentView.setPadding(pad, pad, pad, pad);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = text(context, TextUtils.isEmpty(negativeName) ? "取消" : negativeName, 16, Color.parseColor("#999999"));
        submitView = text(context, TextUtils.isEmpty(positiveName) ? "确定" : positiveName, 16, Color.parseColor("#E73036"));
        for (TextView button : new TextView[]{cancelView, submitView}) {
            button.setPadding(0, pad, 0, pad);
            button.setOnClickListener(this);
            // Zero width with weight 1 for both buttons splits the row into equal halves.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);

        // The content is four fifths of the screen width, e.g. 1080 * 4 / 5 = 864 px.
        setContentView(root, new LinearLayout.LayoutParams(
                context.getResources().getDisplayMetrics().widthPixels * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A tap outside does not close the dialog, but the back key still cancels it, and
        // cancelling calls no listener.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // With a listener, dismissing is left to it. Confirm is true only for submitView, so the
        // negative button reports false.
        if (listener != null) {
            listener.onClick(this, v == submitView);
        } else {
            dismiss();
        }
    }

    /**
     * Centred text, sized in sp through setTextSize's default unit.
     */
    private static TextView text(Context context, String text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
