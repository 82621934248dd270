/*
 * Measures itself from five star squares plus gaps and padding, and draws each star from one
 * shared path rebuilt per index. Touch x-positions become a star count that drives both the redraw
 * and the listener. selectedNumber is the only rating state; setSelectedNumber clamps it and
 * invalidates, and onTouchEvent changes it only through that method.
 */
package com.galvania.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars for a rating; a tap or drag selects the stars up to the touched one. The
 * listener hears each change with the number of selected stars and the touched star's index. All five show selected
 * until a tap or setSelectedNumber, as the review screens' ratings begin at five.
 */
public class RatingBar extends View {

    public interface OnStarChangeListener {
        void onStarChange(float ratingCount, int position);
    }

    private static final int STAR_COUNT = 5;
    /**
     * Star size and gap are fixed once at construction from DensityUtil.dip2px of 34 and 6, not
     * from layout attributes.
     */
    private final int starSize;
    private final int starGap;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One Path is reused for every star; buildStar resets it before each.
     */
    private final Path star = new Path();
    private int selectedNumber = STAR_COUNT;
    private OnStarChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = DensityUtil.dip2px(context, 34);
        starGap = DensityUtil.dip2px(context, 6);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.listener = listener;
    }

    public void setSelectedNumber(int number) {
        // Clamps to 0..5, e.g. 7 becomes 5 and -2 becomes 0; the listener is not told here, only
        // touches notify it.
        selectedNumber = Math.max(0, Math.min(STAR_COUNT, number));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a 34 px star, a 6 px gap and no padding, the width is 5*34 + 4*6 = 194.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Stars with an index below selectedNumber are gold and the rest grey; selectedNumber
            // 0 greys all five.
            paint.setColor(i < selectedNumber ? Color.parseColor("#FFB400") : Color.parseColor("#DDDDDD"));
            float left = getPaddingLeft() + i * (starSize + starGap);
            buildStar(left, getPaddingTop());
            canvas.drawPath(star, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Divides by the star pitch and truncates. With a 40 px pitch and no padding, x = 95
            // gives position 2, so three stars; a touch in a gap counts toward the star on its
            // left.
            int position = (int) ((event.getX() - getPaddingLeft()) / (starSize + starGap));
            // Clamping keeps drags past either end on star 1 or star 5, so a touch never selects
            // zero stars.
            position = Math.max(0, Math.min(STAR_COUNT - 1, position));
            // The listener fires only when the count changes, so a drag within one star reports
            // once.
            if (position + 1 != selectedNumber) {
                setSelectedNumber(position + 1);
                if (listener != null) {
                    listener.onStarChange(selectedNumber, position);
                }
            }
            // Consuming DOWN is what makes the following MOVE and UP events arrive here.
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** A five-pointed star in the starSize square at (left, top). */
    private void buildStar(float left, float top) {
        star.reset();
        float cx = left + starSize / 2f;
        float cy = top + starSize / 2f;
        float outer = starSize / 2f;
        // An inner radius of 0.4 of the outer one sets how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten vertices at 36° steps, starting at -90° (the top point, since canvas y grows
            // downward), alternate outer tips and inner notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
