/*
 * Adapts mData to a RecyclerView by inflating one layout per row and passing each BaseViewHolder
 * with its item to the subclass's convert. getItemCount and onBindViewHolder both read mData, so
 * whatever list the constructor received is what gets shown. The click listener is read again on
 * every bind rather than fixed when a holder is created.
 */
package com.galvania.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One layout for every row of mData; convert fills a row. mContext is the list's context unless a
 * subclass sets it first. A row click reaches the OnRecyclerViewItemClickListener with the row's
 * view and position.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    /**
     * This is the caller's list itself, not a copy, so changes made to it through the caller's
     * reference show up here.
     */
    protected List<T> mData;
    private final int mLayoutResId;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        // A null list becomes an empty ArrayList, so getItemCount returns 0 instead of failing.
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.onRecyclerViewItemClickListener = listener;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first created holder fills mContext, and a value a subclass set earlier is
        // kept.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only
        // for the layout params.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // A listener set after rows are bound only reaches rows bound after that point.
        if (onRecyclerViewItemClickListener != null) {
            // The position is read when the click happens, not at bind time, so the click reports
            // the row's current place.
            holder.itemView.setOnClickListener(v -> onRecyclerViewItemClickListener.onItemClick(v, holder.getLayoutPosition()));
        }
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
