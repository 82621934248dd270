/*
 * Extends FlowLayout so that tapping any child reports that child's index and view to one
 * listener.
 */
package com.galvania.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可点击的流式布局：点击某个子 View 时回调它的序号
 */
public class AutoFlowLayout extends FlowLayout {

    private OnItemClickListener mOnItemClickListener;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Children added before the listener was set get their handler here; onViewAdded covers
        // later ones.
        for (int i = 0; i < getChildCount(); i++) {
            listenTo(getChildAt(i));
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // No handler is attached while there is no listener, because the lambda calls the listener
        // directly.
        if (mOnItemClickListener != null) {
            listenTo(child);
        }
    }

    private void listenTo(View child) {
        // The index is read at click time, so it reflects later insertions and removals; this
        // replaces any click listener the child already had.
        child.setOnClickListener(v -> mOnItemClickListener.onItemClick(indexOfChild(v), v));
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
