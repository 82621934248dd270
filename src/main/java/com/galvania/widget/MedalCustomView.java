/*
 * Draws a medal image stretched over the whole view, with one line of text centered on it and
 * moved by an optional offset. Nothing is drawn until setDrawable supplies the image, text, color,
 * size and offsets. It then asks for a new measure, because the desired size depends on both image
 * and text, and a redraw.
 */
package com.galvania.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

/**
 * 勋章：勋章底图上居中绘制一段文字（如邀请码）
 */
public class MedalCustomView extends View {

    private static final float DEFAULT_TEXT_SIZE_SP = 10f;

    private Drawable mDrawable;
    private String mText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mOffsetX;
    private float mOffsetY;

    public MedalCustomView(Context context) {
        this(context, null);
    }

    public MedalCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(sp(DEFAULT_TEXT_SIZE_SP));
    }

    /**
     * @param drawableRes 勋章底图
     * @param text        勋章上的文字
     * @param colorRes    文字颜色
     * @param textSize    文字大小（sp），0 为默认大小
     * @param offsetX     文字相对中心的横向偏移（dp）
     * @param offsetY     文字相对中心的纵向偏移（dp）
     */
    public void setDrawable(@DrawableRes int drawableRes, String text, @ColorRes int colorRes, float textSize, float offsetX, float offsetY) {
        mDrawable = ContextCompat.getDrawable(getContext(), drawableRes);
        mText = text;
        mPaint.setColor(ContextCompat.getColor(getContext(), colorRes));
        // A size of 0 or less falls back to the 10sp default; sizes are in sp and offsets in dp,
        // and both are converted to pixels here.
        mPaint.setTextSize(sp(textSize > 0 ? textSize : DEFAULT_TEXT_SIZE_SP));
        mOffsetX = dp(offsetX);
        mOffsetY = dp(offsetY);
        requestLayout();
        invalidate();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (mDrawable != null) {
            // Negative intrinsic sizes, reported by drawables with no natural size, count as 0.
            width = Math.max(mDrawable.getIntrinsicWidth(), 0);
            height = Math.max(mDrawable.getIntrinsicHeight(), 0);
        }
        if (!TextUtils.isEmpty(mText)) {
            // The text needs its width plus 16dp and its line height plus 8dp; for example, at
            // density 2, 60px of text over an 80px-wide image gives max(80, 60 + 32) = 92px.
            width = Math.max(width, (int) mPaint.measureText(mText) + (int) dp(16));
            height = Math.max(height, (int) (mPaint.getFontSpacing() + dp(8)));
        }
        // resolveSize lets an exact or at-most parent spec override the desired size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, getWidth(), getHeight());
            mDrawable.draw(canvas);
        }
        if (!TextUtils.isEmpty(mText)) {
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Centers the text box vertically: with height 100, ascent -20 and descent 6, the
            // baseline is 50 - (-14 / 2) = 57 before the offset is added.
            float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f + mOffsetY;
            // Center alignment, set in the constructor, makes x the midpoint of the text.
            canvas.drawText(mText, getWidth() / 2f + mOffsetX, baseline, mPaint);
        }
    }
}
