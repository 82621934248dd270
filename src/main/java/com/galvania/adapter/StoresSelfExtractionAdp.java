/*
 * Lists pickup stores and lets the user select at most one store with enough stock, tracked by
 * position in opened. When lackFlag is set, convert shows a stock-shortage notice with its links
 * and disables selection for that row. Otherwise a tap on the title toggles the selection,
 * refreshes the rows involved and reports the result through OnRecyclerViewItemClickListener. Taps
 * on the shortage notice go to the same listener, and the phone button dials the store's number.
 */
package com.galvania.adapter;

import android.view.View;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.StoresSelfExtractionBean;
import com.galvania.utils.CallUtils;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class StoresSelfExtractionAdp extends BaseQuickAdapter<StoresSelfExtractionBean> {

    /**
     * -1 means no row is selected; any other value is the layout position of the single selected
     * row.
     */
    int opened = -1;// 记录一个item的位置
    /**
     * Recomputed from the current item on every bind, so it has meaning only inside convert.
     */
    private boolean isCheck = false;
    private OnRecyclerViewItemClickListener mOnItemClickListener;

    public StoresSelfExtractionAdp(List<StoresSelfExtractionBean> data) {
        super(R.layout.item_stores_self_extraction_layout, data);
    }

    //提供对外的setter方法
    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final StoresSelfExtractionBean item) {
        ImageUtil.displayImagess(mContext, (ImageView) helper.getView(R.id.item_stores_self_image), item.getPicUrl());
        helper.setText(R.id.item_stores_self_name, item.getName());
        helper.setText(R.id.item_stores_self_adress, item.getAddress());
        helper.setText(R.id.item_stores_self_phone, "联系电话：" + item.getPhone());
        helper.setText(R.id.item_stores_self_time, "营业时间：" + item.getBusinessTime());

        isCheck = !item.isLackFlag();

        helper.setVisible(R.id.item_store_type_lackFlagDesc,item.isLackFlag());
        helper.setVisible(R.id.item_store_type_click,item.isLackFlag());
        helper.setVisible(R.id.item_store_type_goods,item.isLackFlag());

        //  商品是否充足
        if (isCheck) {
            // The checkbox image is set both ways on every bind, because a recycled row would
            // otherwise keep an earlier row's look.
            if (helper.getLayoutPosition() == opened) {
                helper.setBackgroundRes(R.id.item_stores_checbox, R.drawable.gouwuche_icon_selected);
            } else {
                helper.setBackgroundRes(R.id.item_stores_checbox, R.drawable.gouwuche_icon_notsel);
            }

            helper.setOnClickListener(R.id.store_title_linear, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with row 2 selected, tapping row 5 sets opened to 5 and refreshes
                    // rows 2 and 5. Tapping row 5 again sets opened to -1 and refreshes only row
                    // 5.
                    if (opened == helper.getLayoutPosition()) {//如果选中默认值说明收起
                        //关闭
                        opened = -1;
                        //刷新指定Item
                        notifyItemChanged(helper.getLayoutPosition());

                    } else {//不是默认值说明展开
                        //将上一次打开的关闭
                        int oldOpened = opened;
                        //然后打开点击的Item
                        opened = helper.getLayoutPosition();

                        //刷新指定Item
                        notifyItemChanged(oldOpened);
                        notifyItemChanged(opened);
                    }
                    // The third argument is the new selection, so it is -1 when the tap deselected
                    // the row.
                    mOnItemClickListener.onItemClick(helper.itemView, helper.getLayoutPosition(), opened);
                }
            });

        } else {
            helper.setBackgroundRes(R.id.item_stores_checbox, R.drawable.gouwuche_icon_notsel);
            // A recycled row may still carry the toggle listener from an in-stock store, so it is
            // cleared here.
            helper.getView(R.id.store_title_linear).setOnClickListener(null);
        }

        helper.setOnClickListener(R.id.item_store_type_lackFlagDesc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onShortGoodsClick(helper.getLayoutPosition());

            }
        });

        helper.setOnClickListener(R.id.item_stores_self_tell_phone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallUtils.call(mContext, item.getPhone());
            }
        });

    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int postion, int opend);

        void onShortGoodsClick(int postion);
    }
}
