/*
 * Builds a form row in code: a title on the left and a borderless single-line EditText filling the
 * rest, right-aligned. Layout attributes give the title, hint and input type. The setInput*Type
 * methods and setEnable reconfigure the field later, and setText and getText touch only the field.
 * Once the row has a click listener it takes every touch itself and acts as a picker row.
 */
package com.galvania.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 表单输入行：左边是标题（布局里的 android:text），右边是输入框（提示为 android:hint，
 * 输入类型为 android:inputType）
 */
public class ItemTextView extends LinearLayout {

    private static final int[] ATTRS = {android.R.attr.text, android.R.attr.hint, android.R.attr.inputType};

    private final TextView mTitle;
    private final EditText mEdit;

    public ItemTextView(Context context) {
        this(context, null);
    }

    public ItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(padding, 0, padding, 0);
        setMinimumHeight(padding * 3);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        mEdit = new EditText(context);
        mEdit.setBackground(null);
        mEdit.setSingleLine(true);
        mEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mEdit.setMinHeight(padding * 3);
        addView(mEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            mTitle.setText(a.getText(0));
            mEdit.setHint(a.getText(1));
            // 0 is the default when inputType is absent, so the field keeps the EditText default
            // type unless the layout sets one.
            int inputType = a.getInt(2, 0);
            if (inputType != 0) {
                mEdit.setInputType(inputType);
            }
            a.recycle();
        }
    }

    /**
     * 整行被点击监听时（如所在地区）点在输入框上也算点这一行
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true routes the whole gesture to this row's own click handling instead of the
        // EditText, so a tap anywhere fires the listener and the field never gains focus; without
        // a listener, touches reach the field normally.
        return hasOnClickListeners();
    }

    public void setText(String text) {
        mEdit.setText(text);
        // Moves the cursor after the new text; this is skipped for empty or null text.
        if (!TextUtils.isEmpty(text)) {
            mEdit.setSelection(mEdit.length());
        }
    }

    /**
     * 输入框中的内容
     */
    public String getText() {
        return mEdit.getText().toString();
    }

    /**
     * 手机号输入：拨号键盘，最多 11 位
     */
    public void setInputPhoneType() {
        mEdit.setInputType(InputType.TYPE_CLASS_PHONE);
        // setFilters replaces any earlier filters, so only this 11-character cap applies; a later
        // setInputCartIdType swaps it for an 18-character cap.
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    /**
     * 身份证号输入：数字和 X，最多 18 位
     */
    public void setInputCartIdType() {
        mEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789Xx"));
        mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
    }

    /**
     * false 时输入框只读
     */
    public void setEnable(boolean enable) {
        mEdit.setEnabled(enable);
        // Clearing focusability as well keeps a disabled field from taking focus; passing true
        // restores all three.
        mEdit.setFocusable(enable);
        mEdit.setFocusableInTouchMode(enable);
    }

    /**
     * 输入框只收数字
     */
    public void setInputNubType() {
        mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
    }
}
