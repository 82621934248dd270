/*
 * get either inflates a new row and ties its holder to it through the view's tag, or reads back
 * the holder a recycled row already carries. getView then looks up each child view by id once per
 * row and answers later calls from the cache.
 */
package com.galvania.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 的行：缓存按 id 找到的子 View，行 View 复用时一起复用
 */
public class ViewHolders {
    /**
     * Child views keyed by view id, filled lazily by getView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private ViewHolders(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag lets get recover this holder from a recycled convertView; without it getTag
        // would return null.
        mConvertView.setTag(this);
    }

    public static ViewHolders get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolders(context, parent, layoutId);
        }
        return (ViewHolders) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails only where the result is
     * used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The id must name a TextView or a subclass; returning this lets calls be chained.
     */
    public ViewHolders setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
