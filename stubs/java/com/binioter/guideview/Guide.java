// Stand-in for GuideView's Guide (com.binioter.guideview.Guide): a mask laid over the activity
// that darkens everything but a rounded hole around the target view, with the components placed
// beside the hole. It takes the touches under it until it is dismissed.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Guide {
    private final GuideBuilder options;
    private Mask mask;

    Guide(GuideBuilder options) {
        this.options = options;
    }

    public void show(Activity activity) {
        if (mask != null) {
            return;
        }
        mask = new Mask(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : options.components) {
            View view = component.getView(inflater);
            view.setTag(component);
            mask.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(mask,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (options.listener != null) {
            options.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (options.listener != null) {
            options.listener.onDismiss();
        }
    }

    private class Mask extends ViewGroup {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;

        Mask(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(options.alpha, 0, 0, 0));
            setWillNotDraw(false);
            // The mask takes every touch but never dismisses itself on one in this stub, unlike
            // GuideView, whose guide by default is dismissed when the mask is tapped.
            setClickable(true);
        }

        /** The target's bounds in this view, grown by the padding. */
        private RectF hole() {
            RectF rect = new RectF();
            View target = options.targetView;
            if (target == null) {
                return rect;
            }
            int[] at = new int[2];
            int[] own = new int[2];
            target.getLocationInWindow(at);
            getLocationInWindow(own);
            float pad = options.padding * density;
            rect.set(at[0] - own[0] - pad, at[1] - own[1] - pad,
                    at[0] - own[0] + target.getWidth() + pad, at[1] - own[1] + target.getHeight() + pad);
            return rect;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            RectF hole = hole();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = (Component) child.getTag();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                int anchor = component.getAnchor();
                boolean vertical = anchor == Component.ANCHOR_TOP || anchor == Component.ANCHOR_BOTTOM;
                float start = vertical ? hole.left : hole.top;
                float end = vertical ? hole.right : hole.bottom;
                int size = vertical ? w : h;
                float along;
                switch (component.getFitPosition()) {
                    case Component.FIT_START:
                        along = start;
                        break;
                    case Component.FIT_END:
                        along = end - size;
                        break;
                    default:
                        along = (start + end - size) / 2;
                }
                switch (anchor) {
                    case Component.ANCHOR_LEFT:
                        x = hole.left - w;
                        y = along;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = hole.right;
                        y = along;
                        break;
                    case Component.ANCHOR_TOP:
                        x = along;
                        y = hole.top - h;
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = along;
                        y = hole.bottom;
                        break;
                    default:
                        x = hole.centerX() - w / 2f;
                        y = hole.centerY() - h / 2f;
                }
                int left = (int) (x + component.getXOffset() * density);
                int top = (int) (y + component.getYOffset() * density);
                child.layout(left, top, left + w, top + h);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            float corner = options.corner * density;
            path.addRoundRect(hole(), corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }
    }
}
