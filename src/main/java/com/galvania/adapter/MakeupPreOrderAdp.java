/*
 * Binds reservation orders to rows showing the customer's real name, phone, store, service title,
 * booking date and total amount. The avatar is loaded as a circular image through ImageUtil.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.PreOrderBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class MakeupPreOrderAdp extends BaseQuickAdapter<PreOrderBean> {
    public MakeupPreOrderAdp(List<PreOrderBean> data) {
        super(R.layout.item_pre_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreOrderBean item) {
        helper.setText(R.id.pre_name, item.getRealname());
        // The phone number goes into the view whose id is pre_level.
        helper.setText(R.id.pre_level, item.getPhone());
        helper.setText(R.id.pre_shop, item.getStoreName());
        helper.setText(R.id.pre_service, item.getServiceTitle());
        helper.setText(R.id.pre_time, item.getBookDate());
        // An amount of 88 shows "总计 ¥88".
        helper.setText(R.id.pre_pay, "总计 ¥" + item.getAmount());
        ImageUtil.displayCircleImg(mContext, (ImageView) helper.getView(R.id.pre_img), item.getAuatar());
    }
}
