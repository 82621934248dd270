/*
 * RecyclerView subclass that only passes its three constructors through, so it behaves as a plain
 * RecyclerView and can be built in code or inflated from XML.
 */
package com.galvania.widget.shopcart;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 购物车列表（行的长按操作由 OnCartItemLongClickListener 处理）
 */
public class ContextMenuRecyclerView extends RecyclerView {

    public ContextMenuRecyclerView(Context context) {
        super(context);
    }

    public ContextMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ContextMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
