// Stand-in for minminaya's GeneralRoundLinearLayout (com.minminaya.widget.GeneralRoundLinearLayout): a
// LinearLayout whose background and children are clipped to rounded corners.
package com.minminaya.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GeneralRoundLinearLayout extends LinearLayout {
    private final RoundClip clip;

    public GeneralRoundLinearLayout(Context context) {
        this(context, null);
    }

    public GeneralRoundLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralRoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clip = new RoundClip(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = clip.clip(canvas);
        super.draw(canvas);
        if (count >= 0) {
            canvas.restoreToCount(count);
        }
    }
}
