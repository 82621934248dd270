/*
 * Binds each ScheduleBean to an item_schedule row showing its quantity, status description,
 * service number and thumbnail. A short status label is picked from the numeric status code.
 * Tapping the row opens RefundDetailActivity for that item's refund number.
 */
package com.galvania.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.ScheduleBean;
import com.galvania.ui.me.aftersale.RefundDetailActivity;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class ScheduleAdp extends BaseQuickAdapter<ScheduleBean> {

    public ScheduleAdp(List<ScheduleBean> data) {
        super(R.layout.item_schedule, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ScheduleBean item) {
        helper.setText(R.id.schedule_count, "数量" + item.getNum());
        helper.setText(R.id.schedule_state_info, item.getStatusDesc());
        helper.setText(R.id.schedule_id, "服务单号：" + item.getRefundNum());

        ImageView schedule_img = (ImageView) helper.getView(R.id.schedule_img);
        ImageUtil.displayImagess(mContext, schedule_img, item.getThumbnail());
        // schedule_state starts empty, so a status code other than 0, 3, 4, 5 or 8 falls through
        // the switch and sets an empty label.
        String schedule_state = "";
        switch (item.getStatus()) {
            case 0:
                schedule_state = "待审核";
                break;
            case 3:
                schedule_state = "待退款";
                break;
            case 4:
                schedule_state = "已退款";
                break;
            case 5:
                schedule_state = "申请拒绝";
                break;
            case 8:
                schedule_state = "退款中";
                break;

        }
        helper.setText(R.id.schedule_state, schedule_state);

        helper.setOnClickListener(R.id.schedule_relative, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The refund number travels as the "refundNum" extra. Because item is final, the
                // anonymous listener keeps the bean this row was bound with.
                mContext.startActivity(new Intent(mContext, RefundDetailActivity.class).putExtra("refundNum", item.getRefundNum()));
            }
        });
    }
}
