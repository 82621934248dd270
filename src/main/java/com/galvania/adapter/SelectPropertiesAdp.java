/*
 * Lists the values of one SKU attribute as chips, where only values whose isResult is true can be
 * tapped. A single selected position is kept in opened, with -1 meaning none. Tapping a selectable
 * chip selects it, or clears it if it was already selected, then redraws the affected rows through
 * notifyItemChanged. It finally reports the tapped position and the resulting selection to the
 * listener.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;
import com.galvania.bean.ProdectSkuBean;

import java.util.List;

public class SelectPropertiesAdp extends RecyclerView.Adapter<SelectPropertiesAdp.ViewHolder> {
    private Context mContext;
    /**
     * Layout position of the selected chip, or -1 when nothing is selected; every row compares
     * itself against it when bound.
     */
    int opened = -1;
    /**
     * Must be set before a selectable chip is tapped, because onClick calls it without checking
     * for null.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    private List<ProdectSkuBean.AttrNameBean.ListBean> listBeans;

    //实现回调方法onItemClick
    public interface OnRecyclerViewItemClickListener {
        /**
         * selectedPosition is the value of opened after the tap, so -1 means the tapped chip was
         * just deselected.
         */
        void onItemClick(View view, int position, int selectedPosition);
    }

    //提供set方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout item_electproperties;
        public final TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            item_electproperties = view.findViewById(R.id.item_selectproperties_linear);
            mTextView = view.findViewById(R.id.item_electproperties);
        }
    }

    public SelectPropertiesAdp(List<ProdectSkuBean.AttrNameBean.ListBean> listBeans, Context mContext) {
        this.listBeans = listBeans;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_selectproperties_layout, viewGroup, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // 获得listBeans里的值，并为每一项赋值
        viewHolder.mTextView.setText(listBeans.get(position).getName());

        if (listBeans.get(position).isResult()) {
            viewHolder.item_electproperties.setBackgroundResource(R.drawable.btn_shape_sku_def);
            viewHolder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            // A selectable chip gets the red border and red text only when its layout position
            // equals opened.
            if (viewHolder.getLayoutPosition() == opened) {
                viewHolder.item_electproperties.setBackgroundResource(R.drawable.border_bg_red_5);
                viewHolder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_e73036));
            } else {
                viewHolder.item_electproperties.setBackgroundResource(R.drawable.btn_shape_sku_def);
                viewHolder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
        } else {
            // A value that is not selectable always gets the grey style, even if its position
            // equals opened.
            viewHolder.item_electproperties.setBackgroundResource(R.drawable.border_bg_radius5_ccc);
            viewHolder.mTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        }
        if (listBeans.get(position).isResult()) {
            viewHolder.item_electproperties.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Example: with opened at 2, tapping row 2 sets opened to -1 and redraws row
                    // 2. Tapping row 4 instead saves 2, sets opened to 4, and redraws rows 2 and 4
                    // so the old chip loses its highlight.
                    if (opened == viewHolder.getLayoutPosition()) {
                        opened = -1;
                        notifyItemChanged(viewHolder.getLayoutPosition());
                    } else {
                        int oldOpened = opened;
                        opened = viewHolder.getLayoutPosition();
                        notifyItemChanged(oldOpened);
                        notifyItemChanged(opened);
                    }
                    mOnItemClickListener.onItemClick(viewHolder.itemView, viewHolder.getLayoutPosition(), opened);
                }
            });
        } else {
            // Clearing the listener keeps a recycled holder from reacting to taps with the
            // listener of a row that was selectable before.
            viewHolder.item_electproperties.setOnClickListener(null);
        }

    }

    // 返回listBeans的长度
    @Override
    public int getItemCount() {
        return listBeans.size();
    }
}
