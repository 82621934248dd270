// Stand-in for XLHRatingBar's MyRatingBar (com.xl.ratingbar.MyRatingBar): a row of five stars, the
// first starNum in gold, the rest grey. A touch sets the count to the touched star and tells the
// OnRatingChangeListener.
package com.xl.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyRatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private final float gap;
    private int starNum;
    private OnRatingChangeListener listener;

    public MyRatingBar(Context context) {
        this(context, null);
    }

    public MyRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 14 * density;
        gap = 3 * density;
    }

    public void setStarNum(int starNum) {
        this.starNum = Math.max(0, Math.min(COUNT, starNum));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize((int) (COUNT * size + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int touched = (int) Math.ceil((event.getX() - getPaddingLeft()) / (size + gap));
            setStarNum(touched);
            if (listener != null) {
                listener.onChange(this, starNum);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            float cx = left + size / 2;
            float cy = getPaddingTop() + size / 2;
            path.reset();
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? size / 2 : size / 5;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            paint.setColor(i < starNum ? Color.rgb(0xFF, 0xB4, 0x00) : Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(path, paint);
        }
    }

    public interface OnRatingChangeListener {
        void onChange(MyRatingBar ratingBar, float rating);
    }
}
