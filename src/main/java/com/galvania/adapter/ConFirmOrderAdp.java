/*
 * Lists confirm-order groups with the chad BaseQuickAdapter. Each row shows a group title and
 * fills an embedded MyGridView with that group's items through a ConfirmOrderChildAdp, which
 * handles the item-level display.
 */
package com.galvania.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvania.R;
import com.galvania.bean.NewShopCarBean;
import com.galvania.utils.MyGridView;

import java.util.List;

/**
 * @文字类说明：确认订单适配器
 */

public class ConFirmOrderAdp extends BaseQuickAdapter<NewShopCarBean, BaseViewHolder> {

    public ConFirmOrderAdp(List<NewShopCarBean> data) {
        super(R.layout.item_confirm_order_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewShopCarBean item) {
        helper.setText(R.id.item_confirmorder_name, item.getTitle());

        // A new child adapter is built on each bind, so a recycled row always shows the current
        // group's items and not the previous group's.
        ConfirmOrderChildAdp childAdapter = new ConfirmOrderChildAdp(getContext(), item.getItems());
        MyGridView iteaMyGridView = (MyGridView) helper.getView(R.id.item_confirm_order_child);
        iteaMyGridView.setAdapter(childAdapter);
    }
}
