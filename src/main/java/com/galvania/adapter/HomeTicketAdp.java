/*
 * Binds coupons to cards showing the coupon name, minimum spend, amount and validity text. A
 * receive status of 1 shows 已领取 on a dark-gray button, and taps are ignored. Any other status
 * shows 点击领取 on a gold button, and a tap passes the coupon id to the ClickCommand set through
 * setOnClickCommand.
 */
package com.galvania.adapter;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.HomeTicketBean;

import java.util.List;

public class HomeTicketAdp extends BaseQuickAdapter<HomeTicketBean> {
    /**
     * Called for taps on unclaimed coupons without a null check, so it must be set before such a
     * tap.
     */
    private ClickCommand clickCommand;
    public HomeTicketAdp(List<HomeTicketBean> data) {
        super(R.layout.item_home_ticket, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HomeTicketBean item) {
        helper.setText(R.id.home_ticket_name,item.getName());
        // A target price of 100 produces "满100元可用".
        helper.setText(R.id.home_ticket_limit,"满"+item.getTargetPrice()+"元可用");
        helper.setText(R.id.home_ticket_price,item.getCouponAmount());
        helper.setText(R.id.home_ticket_info,item.getEffectiveDate());
        helper.setText(R.id.home_ticket_btn,item.getReceiveStatus()==1?"已领取":"点击领取");
        helper.setBackgroundRes(R.id.home_ticket_btn,item.getReceiveStatus()==1?R.drawable.bg_darkgray_corner20:R.drawable.bg_gold_corner20);
        // A new listener is attached on each bind and captures the bound item, so a recycled
        // button always reports its current coupon.
        helper.getView(R.id.home_ticket_btn).setOnClickListener(v -> {
            if(item.getReceiveStatus()!=1){
                clickCommand.click(item.getCouponId());
            }
        });
    }

    public void setOnClickCommand(ClickCommand  clickCommand) {
        this.clickCommand = clickCommand;
    }

    public interface ClickCommand{
        void click(int couponId);
    }
}
