/*
 * Binds makeup pre-order rows. The item's status string decides which of the two action buttons
 * show and what the right button says. A tap on either button reports the row's layout position
 * through LeftClickCommand or RightClickCommand, and both callbacks are set through the setters
 * before the buttons are used.
 */
package com.galvania.adapter;

import android.widget.ImageView;

import com.galvania.R;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.base.BaseViewHolder;
import com.galvania.bean.MakeupPreOrderBean;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class PreOrderAdp extends BaseQuickAdapter<MakeupPreOrderBean> {
    private LeftClickCommand leftClickCommand;
    private RightClickCommand rightClickCommand;

    public PreOrderAdp(List<MakeupPreOrderBean> data) {
        super(R.layout.item_pre_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeupPreOrderBean item) {
        // The dresser picture is drawn as a circle.
        ImageUtil.displayCircleImg(mContext, (ImageView) helper.getView(R.id.pre_img), item.getDresserPicture());
        helper.setText(R.id.pre_state, item.getStatus());
        helper.setText(R.id.pre_name, item.getDresserName());
        helper.setText(R.id.pre_level, item.getDresserLevel());
        helper.setText(R.id.pre_shop, item.getStoreName());
        helper.setText(R.id.pre_service, item.getServiceName());
        helper.setText(R.id.pre_time, item.getBookDate());
        // The countdown label shows only for status "待付款". Its number is read as minutes.
        helper.setVisible(R.id.pre_last_time, "待付款".equals(item.getStatus()));
        // Example: a value of 15 gives "15分钟后自动关闭订单". The text is written for every status, and
        // only its visibility depends on the status.
        helper.setText(R.id.pre_last_time, item.getOrderCanceledTime() + "分钟后自动关闭订单");
        helper.setText(R.id.pre_pay, "总计 ¥" + item.getAmount());
        // The right button shows for "待付款", "待服务" and "待评价". The left button shows only for the
        // first two, so a row awaiting review has a single button.
        helper.setVisible(R.id.pre_right_btn,
                "待付款".equals(item.getStatus()) || "待服务".equals(item.getStatus()) || "待评价".equals(item.getStatus()));
        helper.setVisible(R.id.pre_lef_btn,
                "待付款".equals(item.getStatus()) || "待服务".equals(item.getStatus()));
        // "待付款" maps to "立即支付" and "待服务" maps to "服务码". Any other status falls through to "立即评价",
        // which only reaches the screen for "待评价" because every other status hides the button.
        helper.setText(R.id.pre_right_btn, "待付款".equals(item.getStatus()) ? "立即支付" : "待服务".equals(item.getStatus()) ? "服务码" : "立即评价");
        // Both handlers read the position at tap time and call the stored command directly.
        helper.getView(R.id.pre_right_btn).setOnClickListener(view -> rightClickCommand.rightClick(helper.getLayoutPosition()));
        helper.getView(R.id.pre_lef_btn).setOnClickListener(view -> leftClickCommand.leftClick(helper.getLayoutPosition()));

    }

    public void setOnLeftClickCommand(LeftClickCommand leftClickCommand) {
        this.leftClickCommand = leftClickCommand;
    }

    public void setOnRightClickCommand(RightClickCommand rightClickCommand) {
        this.rightClickCommand = rightClickCommand;
    }

    public interface RightClickCommand {
        void rightClick(int position);
    }

    public interface LeftClickCommand {
        void leftClick(int position);
    }
}
