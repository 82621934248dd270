/*
 * Shows a clear icon as the right compound drawable whenever the field has focus and text,
 * recomputed after every text change and every focus change. A touch released over the icon's area
 * clears the text and is consumed, so it skips the normal EditText handling.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有内容且获得焦点时右侧显示清除图标，点击图标清空内容
 */
public class EditTextWithDel extends AppCompatEditText {

    private Drawable mDelDrawable;

    public EditTextWithDel(Context context) {
        super(context);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditTextWithDel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mDelDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        if (mDelDrawable != null) {
            // Sized to 1.2 times the text size, e.g. 40 px text gives a 48 px square;
            // setCompoundDrawables needs the bounds set beforehand.
            int size = (int) (getTextSize() * 1.2f);
            mDelDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDelDrawable();
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateDelDrawable());
        updateDelDrawable();
    }

    private void updateDelDrawable() {
        boolean show = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Keeps any left, top and bottom drawables and swaps only the right one.
        setCompoundDrawables(drawables[0], drawables[1], show ? mDelDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit zone is a band as wide as the icon, just inside the right padding, over the full
        // height.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - right.getBounds().width()) {
            // Clearing fires afterTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
