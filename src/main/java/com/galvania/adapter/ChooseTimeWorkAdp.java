/*
 * Shows the tables for a time slot and lets the user pick one. opened holds the picked position,
 * or -1 when nothing is picked. A tap on a state 0 table toggles the pick and redraws the affected
 * rows. It then reports the tapped position and the new value of opened to the listener, so a
 * third argument of -1 means the tap cleared the pick.
 */
package com.galvania.adapter;

import android.view.View;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ChooseTimeWorkBean;

import java.util.List;

/**
 * @description :选择时间段适配器
 */
public class ChooseTimeWorkAdp extends BaseQuickAdapter<ChooseTimeWorkBean> {

    private OnRecyclerViewItemClickListener mOnItemClickListener;
    private int layoutPosition;

    public ChooseTimeWorkAdp(List<ChooseTimeWorkBean> arrayList) {
        super(R.layout.item_choose_timework_layout, arrayList);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Selected adapter position, or -1 for none; clearSelection and taps are the only writers.
     */
    int opened = -1;

    /** Drops the highlighted table, as when another day is picked. */
    public void clearSelection() {
        opened = -1;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(final BaseViewHolder helper, ChooseTimeWorkBean dataBean) {
        helper.setText(R.id.item_choose_time_work_able, dataBean.getTableNum());
        // Only state 0 gets a click listener and state 1 has it cleared. Any other state gets none,
        // so a recycled view keeps whatever background and listener it had before.
        if (dataBean.getState() == 1) {
            //设置背景   //1 不可选中不可点 ; 0状态可选中可点
            helper.setBackgroundRes(R.id.item_choose_time_work_image, R.drawable.zhuanqu_icon_hui);
            helper.setOnClickListener(R.id.chooseTimeWorkLinear, (View.OnClickListener) null);
        } else if (dataBean.getState() == 0) {
            // Red for the picked table, the selectable icon for the rest.
            if (helper.getLayoutPosition() == opened) {
                helper.setBackgroundRes(R.id.item_choose_time_work_image, R.drawable.zhuanqu_icon_hong);
            } else {
                helper.setBackgroundRes(R.id.item_choose_time_work_image, R.drawable.zhuanqu_icon_kexuan);
            }
            helper.setOnClickListener(R.id.chooseTimeWorkLinear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the picked table again unpicks it. Tapping another table moves the
                    // pick, and both the previous row and the new row are redrawn.
                    if (opened == helper.getLayoutPosition()) {
                        opened = -1;
                        notifyItemChanged(helper.getLayoutPosition());
                    } else {
                        int oldOpened = opened;
                        opened = helper.getLayoutPosition();
                        notifyItemChanged(oldOpened);
                        notifyItemChanged(opened);
                    }
                    // Reported after opened is updated, so the listener sees the new pick. With
                    // nothing picked, tapping row 3 gives (view, 3, 3); tapping row 3 again gives
                    // (view, 3, -1). The listener must be set before the first tap.
                    mOnItemClickListener.onItemClick(helper.itemView, helper.getLayoutPosition(), opened);
                    layoutPosition = helper.getLayoutPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }


    /**
     * position is the tapped row and last is the selection after the tap, or -1 when the tap
     * cleared it.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position, int last);
    }
}
