// Stand-in for cartlayout's CartOnCheckChangeListener
// (com.ocnyang.cartlayout.listener.CartOnCheckChangeListener): keeps group and child rows in step
// (a group's check goes to its children; a group is checked when all its children are), redraws
// the list and asks for the totals.
package com.ocnyang.cartlayout.listener;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.CartAdapter;
import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;

import java.util.List;

public abstract class CartOnCheckChangeListener implements OnCheckChangeListener {
    private final RecyclerView recyclerView;
    private final CartAdapter<?> adapter;

    public CartOnCheckChangeListener(RecyclerView recyclerView, CartAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onCheckedChanged(int position, boolean isChecked) {
        List<CartItemBean> data = adapter.getData();
        if (position < 0 || position >= data.size()) {
            return;
        }
        ICartItem item = data.get(position);
        item.setChecked(isChecked);
        if (item.getItemType() == ICartItem.TYPE_GROUP) {
            for (int i = position + 1; i < data.size() && data.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
                data.get(i).setChecked(isChecked);
            }
        } else if (item.getItemType() == ICartItem.TYPE_CHILD) {
            int group = position;
            while (group >= 0 && data.get(group).getItemType() == ICartItem.TYPE_CHILD) {
                group--;
            }
            if (group >= 0 && data.get(group).getItemType() == ICartItem.TYPE_GROUP) {
                boolean all = true;
                for (int i = group + 1; i < data.size() && data.get(i).getItemType() == ICartItem.TYPE_CHILD; i++) {
                    all &= data.get(i).isChecked();
                }
                data.get(group).setChecked(all);
            }
        }
        if (recyclerView != null && recyclerView.isComputingLayout()) {
            recyclerView.post(adapter::notifyDataSetChanged);
        } else {
            adapter.notifyDataSetChanged();
        }
        onCalculateChanged(item, 0);
    }
}
