/*
 * Collects a payment password in a focusable popup whose window resizes for the soft keyboard. A
 * text watcher checks each edit: once the field holds exactly PASSWORD_LENGTH characters, it takes
 * the text, clears the field, dismisses and reports (password, true). The close button clears the
 * field, dismisses and reports ("", false). Clearing in both paths means the next show starts with
 * an empty field.
 */
package com.galvania.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.galvania.R;

/**
 * 支付密码输入框：输满 6 位后关闭并回调 (密码, true)；点关闭回调 ("", false)
 */
public class SelectPopupWindow extends PopupWindow {

    private static final int PASSWORD_LENGTH = 6;

    public SelectPopupWindow(Activity context, OnPopWindowClickListener listener) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.pop_pay_password, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        // Adjust-resize lets the keyboard shrink the window so the input stays above it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditText edit = view.findViewById(R.id.pay_psw_edit);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an exact length match fires. The clear() below calls this method again with
                // length 0, which fails the check and so does not loop.
                if (s.length() == PASSWORD_LENGTH) {
                    String psw = s.toString();
                    // The password is copied out before clearing, because s is the live buffer.
                    s.clear();
                    dismiss();
                    listener.onPopWindowClickListener(psw, true);
                }
            }
        });
        view.findViewById(R.id.pay_psw_close).setOnClickListener(v -> {
            // Clearing here keeps a half-typed password from showing the next time the popup
            // opens.
            edit.setText("");
            dismiss();
            listener.onPopWindowClickListener("", false);
        });
    }

    public interface OnPopWindowClickListener {
        /**
         * @param psw        输入的密码
         * @param isComplete true 已输满 6 位
         */
        void onPopWindowClickListener(String psw, boolean isComplete);
    }
}
