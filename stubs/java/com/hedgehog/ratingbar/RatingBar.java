// Stand-in for hedgehog's RatingBar (com.hedgehog.ratingbar.RatingBar): a row of five stars, filled
// in gold up to the rating (fractions fill part of a star), the rest grey. While it is clickable, a
// touch sets the rating to the touched star.
package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float size;
    private final float gap;
    private float star;
    private boolean mClickable = true;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        size = 16 * density;
        gap = 4 * density;
        setWillNotDraw(false);
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(COUNT, star));
        invalidate();
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                resolveSize((int) (COUNT * size + (COUNT - 1) * gap) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Dragging across the bar also changes the rating here, to the star under the finger;
            // in the library each star is its own child view and only a click on it sets the
            // rating.
            setStar((float) Math.ceil((event.getX() - getPaddingLeft()) / (size + gap)));
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            float top = getPaddingTop();
            starPath(path, left, top, size);
            paint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(path, paint);
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                int count = canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
                canvas.drawPath(path, paint);
                canvas.restoreToCount(count);
            }
        }
    }

    private static void starPath(Path path, float left, float top, float size) {
        path.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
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
    }
}
