/*
 * Holds one row view and caches its child views by id, so findViewById runs once per id for each
 * holder. Every setter goes through getView and returns this, so calls can chain, as in
 * helper.setText(a, x).setVisible(b, false).
 */
package com.galvania.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of BaseQuickAdapter; views are looked up once by id and kept. The setters chain.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * An id that is not in the row is stored as null and is looked up again on every call.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        // The view for viewId must be a TextView or a subclass of it, otherwise this assignment
        // throws.
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    /**
     * VISIBLE or GONE.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        // GONE is used rather than INVISIBLE, so the hidden view takes up no space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public BaseViewHolder setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int textColor) {
        TextView view = getView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
