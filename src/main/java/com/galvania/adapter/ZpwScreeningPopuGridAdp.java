/*
 * Shows screening options as toggleable chips in a RecyclerView, styled from each OptionsBean's
 * isClidIsOpen flag. The item count comes from setCount, not from the list, so the caller decides
 * how many leading options appear. A tap flips that option's flag in the shared bean list and
 * re-binds the chip, so the caller reads the selection straight from the same list it passed in.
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
import com.galvania.bean.ScreeningPopuBean;

import java.util.List;

public class ZpwScreeningPopuGridAdp extends RecyclerView.Adapter<ZpwScreeningPopuGridAdp.ViewHolder> {

    private List<ScreeningPopuBean.OptionsBean> selectBeanList;
    /**
     * Starts at 0, so nothing shows until setCount is called; it must not exceed selectBeanList's
     * size, since binding indexes the list by position.
     */
    private int count;
    private Context context;

    /**
     * Only stores the value; the caller has to call a notify method for the list to redraw.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public ZpwScreeningPopuGridAdp(List<ScreeningPopuBean.OptionsBean> selectBeanList, Context context) {
        this.context = context;
        this.selectBeanList = selectBeanList;
    }

    @Override
    public ZpwScreeningPopuGridAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the RecyclerView attaches it and
        // the parent's layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screening_child_layout, parent, false);
        ZpwScreeningPopuGridAdp.ViewHolder viewHolder = new ZpwScreeningPopuGridAdp.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ZpwScreeningPopuGridAdp.ViewHolder holder, final int position) {
        holder.mTextView.setText(selectBeanList.get(position).getName());
        // When isClidIsOpen is true the chip gets color_red_e73036 and bg_hong_corner5; when it is
        // false it gets color_666666 and bg_hui_corner5.
        holder.mTextView.setTextColor(ContextCompat.getColor(context, selectBeanList.get(position).isClidIsOpen() ? R.color.color_red_e73036 : R.color.color_666666));
        holder.item_screening_child_linear.setBackgroundResource(selectBeanList.get(position).isClidIsOpen() ? R.drawable.bg_hong_corner5 : R.drawable.bg_hui_corner5);
        holder.item_screening_child_linear.setOnClickListener(v -> {
            // Toggles the flag on the bean at the bound position, then re-binds the holder's
            // current layout position so the new color and background are drawn.
            selectBeanList.get(position).setBackClidOpend();
            notifyItemChanged(holder.getLayoutPosition());
        });
    }

    @Override
    public int getItemCount() {
        // Returns the value from setCount, so with count 3 only the first three options appear
        // even if the list holds more.
        return count;
    }

    /**
     * Looks up the chip container and its label once per holder, so binding only updates them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        final LinearLayout item_screening_child_linear;
        final TextView mTextView;

        public ViewHolder(View view) {
            super(view);
            item_screening_child_linear = (LinearLayout) view.findViewById(R.id.item_screening_child_linear);
            mTextView = (TextView) view.findViewById(R.id.item_screening_select);
        }
    }
}
