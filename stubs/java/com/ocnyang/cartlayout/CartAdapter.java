// Stand-in for cartlayout's CartAdapter (com.ocnyang.cartlayout.CartAdapter): a RecyclerView
// adapter over cart rows whose view type is the row's item type (0 normal, 1 group, 2 child). The
// subclass gives each type's layout and holder; the adapter binds the row and its check box and
// reports check changes to the OnCheckChangeListener.
package com.ocnyang.cartlayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.OnCheckChangeListener;
import com.ocnyang.cartlayout.viewholder.CartViewHolder;

import java.util.List;

public abstract class CartAdapter<VH extends CartViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<CartItemBean> mDatas;
    public OnCheckChangeListener onCheckChangeListener;

    public CartAdapter(Context context, List<CartItemBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public abstract int getNormalItemLayout();

    public abstract int getGroupItemLayout();

    public abstract int getChildItemLayout();

    public abstract VH getNormalViewHolder(View itemView);

    public abstract VH getGroupViewHolder(View itemView);

    public abstract VH getChildViewHolder(View itemView);

    @Override
    public int getItemViewType(int position) {
        return mDatas.get(position).getItemType();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case ICartItem.TYPE_GROUP:
                return getGroupViewHolder(inflater.inflate(getGroupItemLayout(), parent, false));
            case ICartItem.TYPE_CHILD:
                return getChildViewHolder(inflater.inflate(getChildItemLayout(), parent, false));
            default:
                return getNormalViewHolder(inflater.inflate(getNormalItemLayout(), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        CartItemBean item = mDatas.get(position);
        holder.bindData(item);
        if (holder.mCheckBox != null) {
            holder.mCheckBox.setChecked(item.isChecked());
            holder.mCheckBox.setOnClickListener(v -> {
                boolean checked = holder.mCheckBox.isChecked();
                int at = holder.getAdapterPosition();
                if (onCheckChangeListener != null) {
                    onCheckChangeListener.onCheckedChanged(at, checked);
                } else {
                    item.setChecked(checked);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public List<CartItemBean> getData() {
        return mDatas;
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        onCheckChangeListener = listener;
    }

    /** Checks or unchecks every row, then asks for the totals. */
    public void checkedAll(boolean checked) {
        if (mDatas == null) {
            return;
        }
        for (CartItemBean item : mDatas) {
            item.setChecked(checked);
        }
        notifyDataSetChanged();
        if (onCheckChangeListener != null) {
            onCheckChangeListener.onCalculateChanged(null, 0);
        }
    }
}
