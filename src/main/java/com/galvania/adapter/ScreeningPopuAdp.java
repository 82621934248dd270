/*
 * Renders a list of filter groups, each row showing a group title and its options as tappable tags
 * in a FlowLayout. A group with more than three options starts folded to its first three, with an
 * icon and a label that switch between the folded copy and the full option list. Tapping a tag
 * flips that option's selection flag on its bean and restyles only that tag. Fold state and
 * selection are read back from the shared bean list on every bind, so a rebound row shows them as
 * the user left them.
 */
package com.galvania.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minminaya.widget.GeneralRoundFrameLayout;
import com.galvania.R;
import com.galvania.bean.ScreeningPopuBean;
import com.galvania.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ScreeningPopuAdp extends RecyclerView.Adapter<ScreeningPopuAdp.ViewHolder> {
    /**
     * Groups backing the rows; their opened flags and their options' selection flags are changed
     * through the click handlers below.
     */
    private List<ScreeningPopuBean> screeningPopuBeanList;
    /**
     * Used by showUI to inflate tag views and resolve tag text colors.
     */
    private Context context;

    public ScreeningPopuAdp(List<ScreeningPopuBean> screeningPopuBeanList, Activity context) {
        this.context = context;
        this.screeningPopuBeanList = screeningPopuBeanList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final FlowLayout mFlowLayout;

        public ViewHolder(View view) {
            super(view);
            item_screening_z = view.findViewById(R.id.item_screening_z);
            more_tag = view.findViewById(R.id.more_tag);
            item_screening_title = view.findViewById(R.id.item_screening_title);
            title_drw = view.findViewById(R.id.title_drw);
            mRecyclerView = view.findViewById(R.id.screeningGridview);
            mFlowLayout = view.findViewById(R.id.item_screening_flowlayout);
            // Each holder gives its inner RecyclerView a three-column GridLayoutManager with
            // auto-measure enabled, set once when the holder is created rather than on every bind.
            RecyclerView.LayoutManager mLayoutManager =new GridLayoutManager(view.getContext(),3);
            mLayoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(mLayoutManager);

        }

        /**
         * These final fields are declared after the constructor but are still assigned exactly
         * once inside it, as Java requires.
         */
        public final RecyclerView mRecyclerView;
        public final ImageView item_screening_z;
        public final TextView more_tag;
        public final TextView item_screening_title;
        public final GeneralRoundFrameLayout title_drw;
    }

    @Override
    public ScreeningPopuAdp.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_screening_popu_layout_x, parent, false);
        return new ScreeningPopuAdp.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScreeningPopuAdp.ViewHolder holder, final int position) {
        // myOptionsBean is the folded list: the first three options, or all of them when there are
        // three or fewer. For example, five options give a copy holding indexes 0 to 2.
        List<ScreeningPopuBean.OptionsBean> myOptionsBean = new ArrayList<>();
        for (int i = 0; i < screeningPopuBeanList.get(position).getOptions().size(); i++) {
            if (i < 3) {
                myOptionsBean.add(screeningPopuBeanList.get(position).getOptions().get(i));
            }
        }

        // A group with no options hides both its title and the title's rounded background.
        holder.item_screening_title.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 0 ? View.VISIBLE : View.GONE);
        holder.title_drw.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 0 ? View.VISIBLE : View.GONE);
        holder.item_screening_title.setText(screeningPopuBeanList.get(position).getName());

        // The fold icon and label appear only when there are more than three options, since
        // folding otherwise would show the same tags.
        holder.item_screening_z.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 3 ? View.VISIBLE : View.GONE);
        holder.more_tag.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 3 ? View.VISIBLE : View.GONE);

        if (screeningPopuBeanList.get(position).getOptions().size() > 0) {
            ZpwScreeningPopuGridAdp mAdapter = new ZpwScreeningPopuGridAdp(screeningPopuBeanList.get(position).getOptions(), context);
            if (screeningPopuBeanList.get(position).getOptions().size() > 3 && !screeningPopuBeanList.get(position).isOpend()) {
                mAdapter.setCount(3);
            } else {
                mAdapter.setCount(screeningPopuBeanList.get(position).getOptions().size());
            }
            FlowLayout flowLayout = holder.mFlowLayout;
            // Binding fills the tags from the folded list of at most three options unless the group is open.
            boolean opened = screeningPopuBeanList.get(position).isOpend();
            showUI(opened ? screeningPopuBeanList.get(position).getOptions() : myOptionsBean, flowLayout);
            // Icon and label follow the bean's opened flag, so a recycled or rebound row shows the
            // state last chosen for this group.
            holder.item_screening_z.setImageResource(opened ? R.drawable.icon_heshangs : R.drawable.icon_zhankai);
            holder.more_tag.setText(opened ? "收起" : "更多");

            // The branch is picked from isOpend, read before setBackOpend runs. An open group is
            // redrawn from the three-option copy, and a folded one from the full list. The
            // listener captures position, myOptionsBean and flowLayout from this bind.
            holder.item_screening_z.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.item_screening_z.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 3 ? View.VISIBLE : View.GONE);
                    holder.more_tag.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 3 ? View.VISIBLE : View.GONE);
                    if (screeningPopuBeanList.get(position).isOpend()) {
                        screeningPopuBeanList.get(position).setBackOpend();
                        showUI(myOptionsBean, flowLayout);
                        holder.item_screening_z.setImageResource(R.drawable.icon_zhankai);
                        holder.more_tag.setText("更多");
                    } else {
                        screeningPopuBeanList.get(position).setBackOpend();
                        showUI(screeningPopuBeanList.get(position).getOptions(), flowLayout);
                        holder.item_screening_z.setImageResource(R.drawable.icon_heshangs);
                        holder.more_tag.setText("收起");
                    }
                }
            });
            // Same handling as the icon's listener, so tapping either the icon or the label has
            // one effect.
            holder.more_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.item_screening_z.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 3 ? View.VISIBLE : View.GONE);
                    holder.more_tag.setVisibility(screeningPopuBeanList.get(position).getOptions().size() > 3 ? View.VISIBLE : View.GONE);
                    if (screeningPopuBeanList.get(position).isOpend()) {
                        screeningPopuBeanList.get(position).setBackOpend();
                        showUI(myOptionsBean, flowLayout);
                        holder.item_screening_z.setImageResource(R.drawable.icon_zhankai);
                        holder.more_tag.setText("更多");
                    } else {
                        screeningPopuBeanList.get(position).setBackOpend();
                        showUI(screeningPopuBeanList.get(position).getOptions(), flowLayout);
                        holder.item_screening_z.setImageResource(R.drawable.icon_heshangs);
                        holder.more_tag.setText("收起");
                    }
                }
            });
        } else {
            // Clears tags left over when a recycled holder previously showed a group that had
            // options.
            holder.mFlowLayout.removeAllViews();
        }
    }

    @Override
    public int getItemCount() {
        return screeningPopuBeanList.size();
    }

    /**
     * Rebuilds the tags from scratch. Each call first removes every child, so an empty list leaves
     * the flow layout empty.
     */
    private void showUI(List<ScreeningPopuBean.OptionsBean> optionsBeanList, FlowLayout flowLayout) {
        flowLayout.removeAllViews();//删除所有子view
        for (int i = 0; i < optionsBeanList.size(); i++) {

            // final so the tag's click listener can reach this option's bean.
            final ScreeningPopuBean.OptionsBean option = optionsBeanList.get(i);
            //为TextView填充边框样式
            View child = LayoutInflater.from(context).inflate(
                    R.layout.item_screen_layout, null);
            final TextView tvAttrTag = (TextView) child
                    .findViewById(R.id.item_search_name);

            tvAttrTag.setText(option.getName());
            // Background and text color both come from isClidIsOpen, so a rebuilt tag shows the
            // selection stored on the bean.
            tvAttrTag
                    .setBackgroundResource(option.isClidIsOpen() ? R.drawable.bg_ff3355_corner20
                            : R.drawable.bg_f0f0f0_corner20);
           tvAttrTag.setTextColor(option.isClidIsOpen() ? context.getResources().getColor(R.color.color_white) : context.getResources().getColor(R.color.color_1A1A1A));
            tvAttrTag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only this tag is restyled after setBackClidOpend; the other tags in the flow
                    // layout are not rebuilt.
                    option.setBackClidOpend();
                    tvAttrTag
                            .setBackgroundResource(option.isClidIsOpen() ? R.drawable.bg_ff3355_corner20
                                    : R.drawable.bg_f0f0f0_corner20);
                    tvAttrTag.setTextColor(option.isClidIsOpen() ? context.getResources().getColor(R.color.color_white) : context.getResources().getColor(R.color.color_1A1A1A));
                }
            });

            flowLayout.addView(child);//添加每一个item
        }
    }

}
