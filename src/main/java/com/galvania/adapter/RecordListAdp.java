/*
 * Binds booking records in two modes chosen by type. Mode 0 shows the booking count, a cancel
 * button for status 0 and a sign button. Any other type shows the cancel time and hides the sign
 * button. Both buttons report through one ItemClick callback, passing the layout position and a
 * flag that tells cancel from sign.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.View;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.RecordListBean;

import java.util.List;

public class RecordListAdp extends BaseQuickAdapter<RecordListBean> {
    private ItemClick itemClick;
    /**
     * Starts at 0 and is read on every bind, so set it before binding or refresh the list after
     * changing it.
     */
    private int type;
    private Context context;

    public void setType(int type) {
        this.type = type;
    }

    public RecordListAdp(Context context, List<RecordListBean> data) {
        super(R.layout.item_record_list, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordListBean item) {

        helper.setText(R.id.record_position, item.getTableName());
        helper.setText(R.id.record_shop, item.getStoreName());
        helper.setText(R.id.record_time, item.getBookDate() + " " + item.getBusinessTime());
        // The cancel button shows only in mode 0 and only when the record's status is 0.
        helper.setVisible(R.id.record_cancle, type == 0 && item.getStatus() == 0);

        if (type == 0) {
            helper.setText(R.id.record_cancle_title, "预约情况");
            helper.setText(R.id.record_situation, item.getAppointmentNum() + "人");
            //四个字时在中间换行，分两行显示
            if (item.getRegistered().length() == 4) {
                StringBuffer buffer = new StringBuffer(item.getRegistered());
                buffer.insert(2, "\n");
                item.setRegistered(buffer.toString());
            }
            helper.setVisible(R.id.record_sign, true);
            // signStatus 0 uses the pressed background and shows the registered text. A value of 2
            // shows "签退", and any other value shows "签到".
            helper.setBackgroundRes(R.id.record_sign, item.getSignStatus() == 0 ? R.drawable.btn_qiandao_pressed : R.drawable.btn_qiandao);
            helper.setText(R.id.record_sign, item.getSignStatus() == 0 ? item.getRegistered() : item.getSignStatus() == 2 ? "签退" : "签到");
        } else {
            helper.setVisible(R.id.record_sign, false);
            helper.setText(R.id.record_cancle_title, "取消时间");
            helper.setText(R.id.record_situation, item.getCancelDate());
        }
        // Cancel reports true and sign reports false, both with the layout position read at tap
        // time.
        helper.getView(R.id.record_cancle).setOnClickListener(v -> {
            itemClick.listener(helper.getLayoutPosition(), true);
        });
        helper.getView(R.id.record_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.listener(helper.getLayoutPosition(), false);
            }
        });
    }

    public void setOnItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void listener(int position, boolean cancle);
    }
}
