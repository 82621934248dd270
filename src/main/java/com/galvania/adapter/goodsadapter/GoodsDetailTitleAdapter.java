/*
 * Draws a row of titles in which the one at mPosition is styled as selected. A tap only reports
 * the view and the adapter position to SpendDetialClickListener and changes nothing itself. The
 * selection on screen moves only when the host sets mPosition and rebinds, for example with
 * notifyDataSetChanged.
 */
package com.galvania.adapter.goodsadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvania.R;

import java.util.List;

/**
 * 商品详情顶部的标题栏（商品 / 评价 / 详情 …）：mPosition 是选中的标题，选中的标题变色并显示下划线；
 * 点击回调 SpendDetialClickListener，由页面滚动到对应位置并更新 mPosition。
 */
public class GoodsDetailTitleAdapter extends RecyclerView.Adapter<GoodsDetailTitleAdapter.TitleHolder> {
    private final Context mContext;
    private final List<String> mTitles;
    /**
     * 选中的标题位置
     */
    public int mPosition = 0;
    private SpendDetialClickListener mListener;

    public GoodsDetailTitleAdapter(Context context, List<String> titles) {
        this.mContext = context;
        this.mTitles = titles;
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public TitleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's.
        return new TitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_title_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TitleHolder holder, int position) {
        // Each bind sets color and underline for both states, so a recycled holder never keeps an
        // old selection; if mPosition is outside the list, no title looks selected.
        boolean selected = position == mPosition;
        holder.title.setText(mTitles.get(position));
        holder.title.setTextColor(selected ? Color.parseColor("#1A1A1A") : Color.parseColor("#999999"));
        // INVISIBLE rather than GONE keeps the line's space, so titles do not shift when the
        // selection moves.
        holder.line.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // getAdapterPosition is read at tap time; it is RecyclerView.NO_POSITION (-1) if the item
        // has been removed or is not laid out yet, and the listener receives that value as it is.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    /**
     * Finds the title and underline views once, when the holder is created.
     */
    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final View line;

        TitleHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.goods_detail_title);
            line = itemView.findViewById(R.id.goods_detail_title_line);
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int mPosition);
    }
}
