// Stand-in for cartlayout's CartViewHolder (com.ocnyang.cartlayout.viewholder.CartViewHolder): a
// cart row's holder with its optional check box (id -1: none) and the item bound to it.
package com.ocnyang.cartlayout.viewholder;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.ICartItem;

public class CartViewHolder extends RecyclerView.ViewHolder {
    public CheckBox mCheckBox;
    public ICartItem mICartItem;

    public CartViewHolder(View itemView, int checkBoxId) {
        super(itemView);
        if (checkBoxId != -1) {
            mCheckBox = itemView.findViewById(checkBoxId);
        }
    }

    public void bindData(ICartItem item) {
        mICartItem = item;
    }
}
