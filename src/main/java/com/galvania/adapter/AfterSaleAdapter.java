/*
 * Binds each refund record and forwards taps on its detail button to the optional
 * OnCheckDetailClick. The listener gets a row position, not the bean, so the host has to map that
 * position back to its own list.
 */
package com.galvania.adapter;

import android.content.Context;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.AfterSaleBean;

import java.util.List;

/**
 * 售后列表：退款编号、退款范围（单品 / 整单）和“查看详情”
 */
public class AfterSaleAdapter extends BaseQuickAdapter<AfterSaleBean> {

    private OnCheckDetailClick onCheckDetailClick;

    public AfterSaleAdapter(Context context, List<AfterSaleBean> data) {
        super(R.layout.item_after_sale_refund_layout, data);
        mContext = context;
    }

    /**
     * The listener can be set at any time, because clicks read the field when the tap happens;
     * while it is null, taps do nothing.
     */
    public void setOnCheckDetailClick(OnCheckDetailClick onCheckDetailClick) {
        this.onCheckDetailClick = onCheckDetailClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSaleBean item) {
        helper.setText(R.id.after_sale_refund_num, "退款编号：" + item.getRefundNum());
        // rang 2 是单品退款，其他是整单退款
        helper.setText(R.id.after_sale_refund_type, item.getRang() == 2 ? "单品退款" : "整单退款");
        helper.setOnClickListener(R.id.after_sale_check_detail, v -> {
            if (onCheckDetailClick != null) {
                // getLayoutPosition is read at tap time, so it gives the row's current place even
                // after the holder has been reused.
                onCheckDetailClick.onCheckDetail(helper.getLayoutPosition());
            }
        });
    }

    public interface OnCheckDetailClick {
        void onCheckDetail(int pos);
    }
}
