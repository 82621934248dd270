/*
 * Shows coupons in one style for the whole list, chosen by the public canUse flag, and binds each
 * coupon's threshold label, name, validity, amount and use button. initColor applies the style
 * before the text on every bind. Tapping the use button passes the displayed amount, the label,
 * the validity text and the coupon id to the ClickCommand set through setOnClick. If anything in
 * the normal binding throws, the catch block rebinds the row with raw values and uses "0" as the
 * no-threshold marker.
 */
package com.galvania.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.TicketBean;

import java.util.List;

public class TicketAdapter extends BaseQuickAdapter<TicketBean> {
    private Context mContext;
    /**
     * Applies to every row at once. Change it and refresh the list to switch between the usable
     * and the expired style.
     */
    public boolean canUse = true;  // 可用 true

    public TicketAdapter(Context context, List<TicketBean> data) {
        super(R.layout.item_ticket, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TicketBean item) {
        initColor(helper);
        try {
            // A target price of "0.00" gets the no-threshold label. Any other price is shown with
            // ".00" removed, so "100.00" becomes 100 while "99.50" stays as it is.
            if ("0.00".equals(item.getTargetPrice())) {
                helper.setText(R.id.ticket_limit, "无门槛券");
            } else {
                helper.setText(R.id.ticket_limit, "满" + item.getTargetPrice().replace(".00", "") + "元可用");
            }
            helper.setText(R.id.ticket_name, item.getName());
            helper.setText(R.id.ticket_time, item.getEffectiveDate());
            helper.getView(R.id.ticket_use_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0.00".equals(item.getTargetPrice())) {
                        // The label passed on is built the same way as the row's text, so the
                        // caller receives what the user saw.
                        clickCommand.click(item.getCouponAmount().replace(".00", ""), "无门槛券", item.getEffectiveDate(), item.getCouponId());
                    } else {
                        clickCommand.click(item.getCouponAmount().replace(".00", ""), "满" + item.getTargetPrice().replace(".00", "") + "元可用", item.getEffectiveDate(), item.getCouponId());
                    }
                }
            });
            helper.setText(R.id.ticket_price, item.getCouponAmount().replace(".00", ""));
        } catch (Exception e) {
            if ("0".equals(item.getTargetPrice())) {
                helper.setText(R.id.ticket_limit, "无门槛券");
            } else {
                helper.setText(R.id.ticket_limit, "满" + item.getTargetPrice().replace(".00", "") + "元可用");
            }
            helper.setText(R.id.ticket_name, item.getName());
            helper.setText(R.id.ticket_time, item.getEffectiveDate());
            helper.getView(R.id.ticket_use_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(item.getTargetPrice())) {
                        clickCommand.click(item.getCouponAmount(), "无门槛券", item.getEffectiveDate(), item.getCouponId());
                    } else {
                        clickCommand.click(item.getCouponAmount(), "满" + item.getTargetPrice() + "元可用", item.getEffectiveDate(), item.getCouponId());
                    }
                }
            });
            helper.setText(R.id.ticket_price, item.getCouponAmount());
        }
    }

    /**
     * Sets the background, name color and use-button look from canUse. In the expired style an
     * image replaces the button text, though convert still attaches the click listener.
     */
    private void initColor(BaseViewHolder helper) {

        helper.setBackgroundRes(R.id.ticket_rl, canUse ? R.mipmap.icons_back_coupon_s : R.mipmap.icons_back_coupon_n);
        helper.setTextColor(R.id.ticket_name, ContextCompat.getColor(mContext, canUse ? R.color.color_454955 : R.color.gray));
        if (canUse) {
            helper.setTextColor(R.id.ticket_use_now, ContextCompat.getColor(mContext, R.color.app_main_na_color));
            helper.setBackgroundRes(R.id.ticket_use_now, R.drawable.border_bg_red_raduio_20_pading8);
            helper.setText(R.id.ticket_use_now, "立即使用");
        } else {
            helper.setBackgroundRes(R.id.ticket_use_now, R.mipmap.icons_coup_overdue);
            helper.setText(R.id.ticket_use_now, "");
        }
    }

    //点击监听事件
    private ClickCommand clickCommand;

    public interface ClickCommand {
        void click(String price, String title, String uselise, int couponId);
    }

    public void setOnClick(ClickCommand clickCommand) {
        this.clickCommand = clickCommand;
    }
}
