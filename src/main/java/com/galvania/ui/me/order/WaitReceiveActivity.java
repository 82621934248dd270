/*
 * Shows the detail of one order, fetched by the "orderNum" extra of the launching Intent, and
 * turns the order's status codes into the screen's title, info text, image and three action
 * buttons. Data is loaded on every resume, and again after a successful cancel or receipt
 * confirmation and when the payment countdown ends. Each load stores the response in
 * orderDetailBean, which the click handlers read later. onClick picks a branch by the text a
 * button currently shows, so the labels set during loading and the strings compared in onClick
 * must match exactly. The countdown timer and the clipboard listener are stopped in onDestroy.
 */
package com.galvania.ui.me.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galvania.R;
import com.galvania.adapter.OrderListAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.OrderBean;
import com.galvania.bean.OrderDetailBean;
import com.galvania.databinding.ActivityWaitReceiveBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.PayListAty;
import com.galvania.ui.me.aftersale.ApplyAllRefundActivity;
import com.galvania.ui.me.aftersale.ApplyRefundActivity;
import com.galvania.ui.me.aftersale.RefundAllDetailActivity;
import com.galvania.ui.me.aftersale.SaleAfterScheduleActivity;
import com.galvania.ui.shopcar.ShopCarActivity;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.ToastUtil;
import com.galvania.utils.UIHelper;
import com.galvania.utils.VUtils;
import com.galvania.widget.CustomerServicePopu;
import com.galvania.widget.NotifyDialogPop;

import java.util.ArrayList;
import java.util.List;

public class WaitReceiveActivity extends BaseActivity {
    /**
     * Holds whichever confirmation popup was opened last (cancel order, delete order or confirm
     * receipt), so the back button and back press can close it before leaving the screen.
     */
    NotifyDialogPop dialogPop;
    public ActivityWaitReceiveBinding waitReceiveBinding;
    private OrderListAdapter orderListAdapter;
    /**
     * This same list instance is handed to the adapter in onCreates. Each load refills it in
     * place, so the adapter keeps a valid reference and its positions match orderDetailBean's
     * product list.
     */
    private List<OrderBean.OrderProductInfoListBean> orderListBeans = new ArrayList<>();
    /**
     * Null until the first successful load. Every click handler that reads it depends on at least
     * one load having finished.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * The payment countdown for status 0. It is non-null only between timeChange and the next
     * cancel.
     */
    private CountDownTimer time = null;
    /**
     * The customer service entries from the last loaded detail. It is null before the first
     * successful load, which the service button checks for.
     */
    private List<String> stringList;
    private CustomerServicePopu customerServicePopu;
    /**
     * The last text seen by the clipboard listener. copy compares against it so that copying the
     * same order number twice only shows the "already copied" toast.
     */
    private String copyOrderStr = "";
    /**
     * The clipboard manager and its listener are both created on the first copy and unregistered
     * in onDestroy.
     */
    private ClipboardManager clipboardManager;
    private ClipboardManager.OnPrimaryClipChangedListener onPrimaryClipChangedListener;


    /**
     * Builds the data-bound layout, the product adapter and the click wiring. No data is requested
     * here, because onResume runs afterwards and loads it.
     */
    @Override
    public void onCreates(Bundle savedInstanceState) {
        // The binding returned here owns every view used below, so it must be created before any
        // listener or adapter is attached.
        waitReceiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_wait_receive);
        waitReceiveBinding.waitReceiveBack.setOnClickListener(this);
        orderListAdapter = new OrderListAdapter(context, orderListBeans, true);





        waitReceiveBinding.waitReceiveRv.setLayoutManager(new LinearLayoutManager(this));
        waitReceiveBinding.waitReceiveRv.setAdapter(orderListAdapter);
        // This has to run after the adapter exists, because it registers the adapter's per-item
        // callbacks as well as the view clicks.
        initClickView();
    }

    /**
     * Reloading on every resume means changes made in screens opened from here, such as payment,
     * refunds or reviews, appear when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Requests the order detail by the "orderNum" Intent extra, with the token header and the
     * default progress indicator. Only a successful response changes anything. It then replaces
     * the product list, fills the address, amount and order fields, and sets the status-dependent
     * parts. A failed response leaves the screen as it was.
     */
    final void initData() {
        NetService.create(context).get()
                .addUrl("https://api.mall.example/app/orders/orderDetail-v2")
                .addHeaderToken()
                .addParam("orderNum", getIntent().getStringExtra("orderNum"))
                .addDefaultProgressing()
                .execute(new NetCallbackBase<OrderDetailBean>() {
                    @Override
                    public void onResult(boolean success, String msg, OrderDetailBean data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            // A running countdown is stopped before the screen is rebuilt. Without
                            // this, a reload of an unpaid order would leave the old timer and the
                            // new one both writing the info text.
                            if (time != null) {
                                time.cancel();
                                time = null;
                            }
                            orderDetailBean = data;
                            // The list is cleared and refilled instead of replaced, because the
                            // adapter holds this exact list object.
                            orderListBeans.clear();
                            orderListBeans.addAll(data.getProductList());
                            orderListAdapter.notifyDataSetChanged();
                            waitReceiveBinding.waitReceiveName.setText(data.getConsignee());
                            waitReceiveBinding.waitReceiveAddress.setText(data.getAddress());
                            waitReceiveBinding.waitReceivePhone.setText(data.getPhone());
                            waitReceiveBinding.waitReceiveTitle.setText(data.getShopName());
                            // Amounts are shown as the prefix joined to whatever the getter
                            // returns. Freight gets "+¥", while the discount and coupon lines get
                            // "- ¥".
                            waitReceiveBinding.waitReceiveTotal.setText("¥" + data.getTotalAmount());
                            waitReceiveBinding.waitReceiveFreight.setText("+¥" + data.getFreightAmount());
                            waitReceiveBinding.waitReceivePay.setText("¥" + data.getPaidAmount());
                            waitReceiveBinding.waitReceiveOrdernub.setText(data.getOrderNum());
                            waitReceiveBinding.waitReceiveOrdertime.setText(data.getOrderTime());
                            // Delivery mode 1 is shown as express (快递); any other value is shown
                            // as self-pickup (自提).
                            waitReceiveBinding.waitReceiveTransway.setText(data.getDeliverMode() == 1 ? "快递" : "自提");
                            waitReceiveBinding.waitReceiveMinus.setText("- ¥" + data.getActivityDiscountAmount());
                            waitReceiveBinding.waitReceiveSale.setText("- ¥" + data.getCouponAmount());
                            // The delete button is hidden only for statuses 1 and 2. Every other
                            // status shows it, including the unpaid status 0.
                            waitReceiveBinding.waitReceiveDelate.setVisibility(data.getStatus() == 1 || data.getStatus() == 2 ? View.GONE : View.VISIBLE);

                            // Each case changes only the views it names. Every other view keeps
                            // what the layout or an earlier load gave it, because the same views
                            // are reused across reloads.
                            switch (data.getStatus()) {
                                case 0:   //待付款
                                    waitReceiveBinding.waitReceiveState.setText("等待买家付款");
                                    // The limit text and the countdown are set only when
                                    // VUtils.getIntervalSec of the order time and the failure time
                                    // is positive. For example, a limit time of 1800000 ms is cut
                                    // to (int)(1800000 / 1000) = 1800 seconds before it is
                                    // converted for display.
                                    if (VUtils.getIntervalSec(data.getOrderTime(),data.getFailureTime())>0){
                                        SpannableString spannableString = new SpannableString("订单有效期" + String.valueOf(VUtils.convertSecond((int) (data.getLimitTime() / 1000)) + "分钟"));
                                        // The red span starts after the five-character prefix and
                                        // covers exactly the converted limit-time text.
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E73036")), 5, String.valueOf(VUtils.convertSecond((int) (data.getLimitTime() / 1000))).length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                        waitReceiveBinding.waitReceiveStateInfo.setText(spannableString);
                                        // Starts the countdown with the limit time in
                                        // milliseconds. Its ticks then overwrite the info text set
                                        // just above.
                                        timeChange(data.getLimitTime());
                                        waitReceiveBinding.stateImg.setImageResource(R.mipmap.icons_order_pay_away);
                                    }else {
                                        // Without a positive interval the order is shown as about
                                        // to close, and no timer is started.
                                        waitReceiveBinding.waitReceiveStateInfo.setText("订单即将关闭");
                                    }
                                    // While unpaid, the right button pays and the middle button
                                    // cancels. onClick matches these exact label strings.
                                    waitReceiveBinding.waitReceiveRight.setText("立即付款");
                                    waitReceiveBinding.waitReceiveMiddle.setText("取消订单");
                                    waitReceiveBinding.waitReceiveLeft.setVisibility(View.GONE);
                                    waitReceiveBinding.waitReceiveMiddle.setVisibility(View.VISIBLE);
                                    break;
                                case 1:   //待发货
                                    waitReceiveBinding.waitReceiveMiddle.setVisibility(data.getOrderType()==2||data.getOrderType()==4 ? View.GONE : View.VISIBLE);
                                    waitReceiveBinding.waitReceiveState.setText("等待商家发货");
                                    waitReceiveBinding.waitReceiveRight.setVisibility(View.GONE);


                                    // This check sets the middle button's visibility on both of
                                    // its paths, so it decides what finally shows. For products
                                    // not flagged as community-role products, the button is
                                    // labelled as after-sale service.
                                    if (!data.isCommunityRoleProductFlag()) {
                                        waitReceiveBinding.waitReceiveMiddle.setText("售后服务");
                                        waitReceiveBinding.waitReceiveMiddle.setVisibility(View.VISIBLE);
                                    } else {
                                        waitReceiveBinding.waitReceiveMiddle.setVisibility(View.GONE);
                                    }
                                    // The same image is used here as for status 2.
                                    waitReceiveBinding.stateImg.setImageResource(R.mipmap.icons_order_put_away);
                                    break;
                                case 2:   //待收货
                                    // Delivery mode 1 means waiting for the buyer to receive, with
                                    // the number of auto-receipt days in the info text. Any other
                                    // mode means waiting for a store pickup, and the right button
                                    // shows the pickup code instead of confirming receipt.
                                    waitReceiveBinding.waitReceiveState.setText(orderDetailBean.getDeliverMode()==1?"等待买家收货":"门店自提");
                                    waitReceiveBinding.waitReceiveStateInfo.setText(orderDetailBean.getDeliverMode()==1?orderDetailBean.getAutoReceipt()+"天后默认已收货":"等待买家上门提货");
                                    waitReceiveBinding.waitReceiveRight.setText(orderDetailBean.getDeliverMode()==1?"确认收货":"取货码");
                                    waitReceiveBinding.waitReceiveMiddle.setVisibility(View.VISIBLE);

                                    // The after-sale entry moves to the left button for status 2,
                                    // because the middle button is used for logistics here.
                                    if (!data.isCommunityRoleProductFlag()) {
                                        waitReceiveBinding.waitReceiveLeft.setVisibility(View.VISIBLE);
                                        waitReceiveBinding.waitReceiveLeft.setText("售后服务");
                                    } else {
                                        waitReceiveBinding.waitReceiveLeft.setVisibility(View.GONE);
                                    }
                                    // The logistics button only makes sense for delivery mode 1.
                                    // For pickup orders the middle button is hidden.
                                    if (orderDetailBean.getDeliverMode()==1){
                                        waitReceiveBinding.waitReceiveMiddle.setText("查看物流");
                                        waitReceiveBinding.waitReceiveMiddle.setVisibility(View.VISIBLE);
                                    }else {
                                        waitReceiveBinding.waitReceiveMiddle.setVisibility(View.GONE);
                                    }
                                    waitReceiveBinding.stateImg.setImageResource(R.mipmap.icons_order_put_away);
                                    break;
                                // For order type 9, status 3 hides the address block, the freight
                                // row and the delivery mode. The case has no break, so it then
                                // runs all of case 7's steps too.
                                case 3:

                                    waitReceiveBinding.waitReceiveAddressRl.setVisibility(orderDetailBean.getOrderType() ==9 ? View.GONE : View.VISIBLE);
                                    waitReceiveBinding.waitReceiveYunfei.setVisibility(orderDetailBean.getOrderType() ==9 ? View.GONE : View.VISIBLE);
                                    waitReceiveBinding.waitReceiveFreight.setVisibility(orderDetailBean.getOrderType() ==9 ? View.GONE : View.VISIBLE);
                                    waitReceiveBinding.waitReceiveTransway.setVisibility(orderDetailBean.getOrderType() ==9 ? View.GONE : View.VISIBLE);
                                case 7:

                                    waitReceiveBinding.waitReceiveMiddle.setVisibility(orderDetailBean.getOrderType() ==9 ? View.GONE : View.VISIBLE);

                                    waitReceiveBinding.waitReceiveRight.setVisibility(orderDetailBean.getOrderType() ==9 ? View.GONE : View.VISIBLE);
                                    waitReceiveBinding.waitReceiveState.setText("交易成功");
                                    // This overwrites the right button's visibility set just
                                    // above. It shows the after-sale label unless the products
                                    // carry the community-role flag.
                                    if (!data.isCommunityRoleProductFlag()) {
                                        waitReceiveBinding.waitReceiveRight.setVisibility(View.VISIBLE);
                                        waitReceiveBinding.waitReceiveRight.setText("售后服务");
                                    } else {
                                        waitReceiveBinding.waitReceiveRight.setVisibility(View.GONE);
                                    }
                                    // With delivery mode 1, only the right button can stay
                                    // visible. With any other mode, the right button is hidden,
                                    // and the middle button gets the pickup-code label but stays
                                    // hidden.
                                    if (orderDetailBean.getDeliverMode()==1){
                                        waitReceiveBinding.waitReceiveMiddle.setVisibility(View.GONE);
                                    }else {
                                        waitReceiveBinding.waitReceiveRight.setVisibility(View.GONE);
                                        waitReceiveBinding.waitReceiveMiddle.setText("取货码");
                                        waitReceiveBinding.waitReceiveMiddle.setVisibility(View.GONE);
                                    }
                                    // The review button is shown and then hidden again for status
                                    // 3. Of the two statuses sharing this code, only status 7
                                    // offers a review.
                                    waitReceiveBinding.waitReceiveLeft.setVisibility(View.VISIBLE);
                                    waitReceiveBinding.waitReceiveLeft.setText("评价");
                                    if (data.getStatus()==3){
                                        waitReceiveBinding.waitReceiveLeft.setVisibility(View.GONE);
                                    }
                                    // The pickup date row appears only for delivery mode 2, while
                                    // its text is set either way.
                                    waitReceiveBinding.waitReceiveTime.setVisibility(orderDetailBean.getDeliverMode()==2?View.VISIBLE:View.GONE);
                                    waitReceiveBinding.waitReceiveTime.setText("自提时间：  "+ orderDetailBean.getPickUpDate());
                                    // The refund record row appears only when the overtime status
                                    // is not 1 and at least one refund exists. For example, a
                                    // refund count of 2 shows the row with "2条".
                                    waitReceiveBinding.waitReceiveCheck.setVisibility(data.getOvertimeStatus()!=1&&data.getRefundCount()>0?View.VISIBLE:View.GONE);
                                    // This flag on the adapter is written only for statuses 3 and
                                    // 7. For other statuses it keeps its previous value.
                                    orderListAdapter.isShowRefundBtn=data.getOrderType()!=2 && data.getOvertimeStatus()!=1;
                                    waitReceiveBinding.waitReceiveCheckCount.setText(data.getRefundCount()+"条");
                                    waitReceiveBinding.stateImg.setImageResource(R.mipmap.icons_order_finsh);
                                    break;
                                // Statuses 4 and 5 are shown as cancelled after-sale orders. They
                                // always show the refund record row, which onClick routes to the
                                // whole-order refund detail.
                                case 4:
                                case 5:
                                    waitReceiveBinding.waitReceiveState.setText("已取消");
                                    waitReceiveBinding.waitReceiveStateInfo.setText("售后订单");
                                    waitReceiveBinding.waitReceiveCheck.setVisibility(View.VISIBLE);
                                    waitReceiveBinding.waitReceiveRight.setVisibility(View.GONE);
                                    waitReceiveBinding.waitReceiveMiddle.setVisibility(View.GONE);
                                    waitReceiveBinding.waitReceiveTime.setVisibility(orderDetailBean.getDeliverMode() == 2 ? View.VISIBLE : View.GONE);
                                    waitReceiveBinding.waitReceiveTime.setText("自提时间：  "+ orderDetailBean.getPickUpDate());
                                    waitReceiveBinding.stateImg.setImageResource(R.mipmap.icons_order_refund);
                                    break;
                                // Status 6 shows the server's own status message as the info text.
                                case 6:
                                    waitReceiveBinding.waitReceiveState.setText("已取消");
                                    waitReceiveBinding.waitReceiveRight.setVisibility(View.GONE);
                                    waitReceiveBinding.waitReceiveMiddle.setVisibility(View.GONE);
                                    waitReceiveBinding.waitReceiveStateInfo.setText(data.getStatusMsg());
                                    waitReceiveBinding.stateImg.setImageResource(R.mipmap.icons_order_close);
                                    break;
                            }

                            //退款状态
                            switch (data.getRefundStatus()) {
                                // Maps the refund status to the text of the refund record row.
                                // Codes not listed here (for example 1 or 2) leave the row's
                                // previous text in place.
                                case 8:
                                    waitReceiveBinding.waitReceiveCheckInfo.setText("退款中 | 退款申请审核通过，待商家退款");
                                    break;
                                case 3:
                                    waitReceiveBinding.waitReceiveCheckInfo.setText("待退款 | 退款申请审核通过，待商家退款");
                                    break;
                                case 4:
                                    waitReceiveBinding.waitReceiveCheckInfo.setText("已退款 | 退款成功，请查看账户");
                                    break;
                                case 5:
                                    waitReceiveBinding.waitReceiveCheckInfo.setText("审核失败 | 退款申请审核失败");
                                    break;
                                case 0:
                                    waitReceiveBinding.waitReceiveCheckInfo.setText("待审核 | 退款申请提交成功，待售后审核");
                                    break;
                            }

                            // The service entries are kept for the customer service popup that the
                            // service button opens.
                            stringList = data.getNewCustomService();
                            // Buy-again appears only for statuses other than 0, 1 and 2, and never
                            // for order type 4.
                            waitReceiveBinding.waitReceiveBuy.setVisibility(data.getStatus() != 0 && data.getStatus() != 1&&data.getStatus() != 2 &&data.getOrderType()!=4? View.VISIBLE : View.GONE);
                            // This runs after both switches, so it sees the final info text. An
                            // empty text hides the row instead of leaving a blank line.
                            waitReceiveBinding.waitReceiveStateInfo.setVisibility(TextUtils.isEmpty(waitReceiveBinding.waitReceiveStateInfo.getText()) ? View.GONE : View.VISIBLE);
                            // The price block is hidden for order type 4. The same type also hides
                            // buy-again and blocks opening product detail.
                            waitReceiveBinding.orderPriceRl.setVisibility(data.getOrderType()==4?View.GONE:View.VISIBLE);

                        }
                    }
                }, OrderDetailBean.class);


    }

    /**
     * Sends the clicks of every listed view to onClick, which separates them by view id. It also
     * registers two adapter callbacks: a per-product refund button and a tap on a product row.
     */
    private void initClickView() {
        waitReceiveBinding.waitReceiveBack.setOnClickListener(this);
        waitReceiveBinding.waitReceiveRight.setOnClickListener(this);
        waitReceiveBinding.waitReceiveMiddle.setOnClickListener(this);
        waitReceiveBinding.waitReceiveLeft.setOnClickListener(this);
        waitReceiveBinding.waitReceiveBuy.setOnClickListener(this);
        waitReceiveBinding.waitReceiveCheck.setOnClickListener(this);
        waitReceiveBinding.waitReceiveDelate.setOnClickListener(this);
        waitReceiveBinding.service.setOnClickListener(this);
        waitReceiveBinding.coy.setOnClickListener(this);
        // The position indexes orderDetailBean's product list. That list matches the adapter's
        // rows because both were filled from the same getProductList result. The order and item
        // ids are passed as strings, and the freight and paid amounts are passed as they come from
        // the bean.
        orderListAdapter.setOnClickCommand(position -> {
            startActivity(new Intent(this, ApplyRefundActivity.class)
                    .putExtra("refundableNumber", orderDetailBean.getProductList().get(position).getRefundableNumber())
                    .putExtra("shopPrice", orderDetailBean.getProductList().get(position).getPrice())
                    .putExtra("youfei", orderDetailBean.getFreightAmount())
                    .putExtra("price", orderDetailBean.getPaidAmount())
                    .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    .putExtra("orderItemId", String.valueOf(orderDetailBean.getProductList().get(position).getOrderItemId()))
            );

        });

        // A product row opens the product detail screen, with the product id turned into a string,
        // unless the order type is 4.
        orderListAdapter.setOnRecyclerViewItemClickListener((View view, int position) -> {
            if(orderDetailBean.getOrderType()!=4){
                Intent intent0 = new Intent(context, GoodsDetailMallActivity.class);
                intent0.putExtra("productId", orderListBeans.get(position).getProductId() + "");
                startActivity(intent0);
            }

        });
    }

    /**
     * The right, middle and left buttons have no fixed action: each branch compares the label that
     * initData last set. Renaming a label in one place without the other silently makes the click
     * do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service://联系客服
                // Nothing opens when there are no service entries, or when no load has finished
                // yet.
                if (stringList == null || stringList.size() == 0) {
                    return;
                }
                String[] list = new String[stringList.size()];
                // The entries are copied into a new ArrayList because showCustomerService takes an
                // ArrayList rather than a List.
                ArrayList st = new ArrayList<String>();
                for (int i = 0; i < stringList.size(); i++) {
                    st.add(stringList.get(i));
                }
                showCustomerService(st);
                break;
            case R.id.coy://复制订单号
                // Copies the order number as it is displayed, not as it is read from the bean.
                copy(waitReceiveBinding.waitReceiveOrdernub.getText().toString());
                break;
            // A visible popup is closed first, and the screen stays open. Otherwise the countdown
            // is stopped, the main screen is opened when the screen was reached from a push
            // ("fromPush"), and the activity finishes.
            case R.id.wait_receive_back:
                if (dialogPop != null && dialogPop.isShowing()) {
                    dialogPop.dismiss();
                    dialogPop = null;
                    return;
                }
                if (time != null) {
                    time.cancel();
                    time = null;
                }
                if (getIntent().getBooleanExtra("fromPush", false)) {
                    startActivity(new Intent(context, MainActivity.class));
                }
                finish();
                break;
            // Orders in statuses 4 and 5 go to the whole-order refund detail. Every other status
            // goes to the after-sale progress screen. Both receive the order id as a string.
            case R.id.wait_receive_check:
                if (orderDetailBean.getStatus() != 4 && orderDetailBean.getStatus() != 5) {
                    startActivity(new Intent(this, SaleAfterScheduleActivity.class)
                            .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    );
                } else {
                    startActivity(new Intent(this, RefundAllDetailActivity.class)
                            .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    );
                }
                break;
            case R.id.wait_receive_middle:
                // This branch is reached from status 1, where the middle button carries the
                // after-sale label. It passes the paid and freight amounts, then finishes this
                // screen, so it is not reloaded on return.
                if ("售后服务".equals(waitReceiveBinding.waitReceiveMiddle.getText().toString())) {
                    startActivity(new Intent(this, ApplyAllRefundActivity.class)
                            .putExtra("price", orderDetailBean.getPaidAmount())
                            .putExtra("freightAmount", orderDetailBean.getFreightAmount())
                            .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    );
                    finish();
                } else if ("联系客服".equals(waitReceiveBinding.waitReceiveMiddle.getText().toString())) {
                    if (stringList.size() == 0) {
                        return;
                    }
                    ArrayList sts = new ArrayList<String>();
                    for (int i = 0; i < stringList.size(); i++) {
                        sts.add(stringList.get(i));
                    }
                    showCustomerService(sts);
                } else if ("取消订单".equals(waitReceiveBinding.waitReceiveMiddle.getText().toString())) {
                    // A positive answer sends the cancel request with the order id as a string.
                    // Success shows a toast, closes the popup and reloads, so the screen moves on
                    // to the status the server now reports. A negative answer only closes the
                    // popup.
                    dialogPop = new NotifyDialogPop(this, "要不要再考虑下，好商品不等人哦", "确认取消", "再考虑下");
                    dialogPop.showAtLocation(waitReceiveBinding.waitReceiveRl, Gravity.CENTER, 0, 0);
                    dialogPop.setOnClickListener((isClickPositive) -> {
                        if (isClickPositive) {
                            NetService.create(context).get()
                                    .addUrl("https://api.mall.example/app/orders/cancel")
                                    .addHeaderToken()
                                    .addParam("id", String.valueOf(orderDetailBean.getOrderId()))
                                    .addDefaultProgressing()
                                    .execute(new NetCallbackBase<String>() {
                                        @Override
                                        public void onResult(boolean success, String msg, String data) {
                                            super.onResult(success, msg, data);
                                            if (success) {
                                                UIHelper.showShortToast(context, "取消成功");
                                                dialogPop.dismiss();
                                                initData();
                                            }
                                        }
                                    }, String.class);
                        } else {
                            dialogPop.dismiss();
                        }
                    });
                } else if ("查看物流".equals(waitReceiveBinding.waitReceiveMiddle.getText().toString())) {
                    // The order id is passed without conversion, unlike most other extras here.
                    // The thumbnail comes from the first product, so this expects at least one
                    // product in the order.
                    startActivity(new Intent(this, LogisticsInfoActivity.class).putExtra("id", orderDetailBean.getOrderId())
                            .putExtra("img", orderDetailBean.getProductList().get(0).getThumbnail())
                    );

                } else if ("取货码".equals(waitReceiveBinding.waitReceiveMiddle.getText().toString())) {
                    // Opens the pickup code screen with the order id as a string.
                    startActivity(new Intent(this, ReceiveCodeActivity.class).putExtra("orderId",String.valueOf(orderDetailBean.getOrderId())));
                }
                break;
            case R.id.wait_receive_left:
                if ("联系客服".equals(waitReceiveBinding.waitReceiveLeft.getText().toString())) {
                    if (stringList.size() == 0) {
                        return;
                    }
                    ArrayList stll = new ArrayList<String>();
                    for (int i = 0; i < stringList.size(); i++) {
                        stll.add(stringList.get(i));
                    }
                    showCustomerService(stll);
                } else if ("评价".equals(waitReceiveBinding.waitReceiveLeft.getText().toString())) {
                    startActivity(new Intent(this, ChargeGoodActivity.class)
                            .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    );
                } else if ("售后服务".equals(waitReceiveBinding.waitReceiveLeft.getText().toString())) {
                    // This branch comes from status 2. Unlike the middle and right after-sale
                    // branches, it passes a freight amount of "0". It then finishes this screen.
                    startActivity(new Intent(this, ApplyAllRefundActivity.class)
                            .putExtra("price", orderDetailBean.getPaidAmount())
                            .putExtra("freightAmount", "0")
                            .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    );
                    finish();
                }
                break;
            // A positive answer posts the delete request by order number, and success finishes the
            // screen. The popup is closed right after either choice, before any response arrives.
            case R.id.wait_receive_delate:
                dialogPop = new NotifyDialogPop(this, "确定删除该订单？", "是", "否");
                dialogPop.showAtLocation(waitReceiveBinding.waitReceiveRl, Gravity.CENTER, 0, 0);
                dialogPop.setOnClickListener((confirm) -> {
                    if (confirm) {
                        NetService.create(context).post()
                                .addUrl("https://api.mall.example/app/orders/delete-order")
                                .addHeaderToken()
                                .addParam("orderNum", orderDetailBean.getOrderNum())
                                .execute(new NetCallbackBase<String>() {
                                    @Override
                                    public void onResult(boolean success, String msg, String data) {
                                        super.onResult(success, msg, data);
                                        if (success) {
                                            UIHelper.showShortToast(context, "订单删除成功！");
                                            finish();
                                        }
                                    }
                                }, String.class);
                    }
                    dialogPop.dismiss();
                });
                break;
            case R.id.wait_receive_right:
                if ("确认收货".equals(waitReceiveBinding.waitReceiveRight.getText().toString())) {
                    // A positive answer sends the confirm request with the raw order id. Success
                    // reloads, which updates the status and the buttons from the server's answer.
                    dialogPop = new NotifyDialogPop(this, "是否确认收货？", "确认收货", "取消收货");
                    dialogPop.showAtLocation(waitReceiveBinding.waitReceiveRl, Gravity.CENTER, 0, 0);
                    dialogPop.setOnClickListener((isClickPositive) -> {
                        if (isClickPositive) {
                            NetService.create(context).get()
                                    .addUrl("https://api.mall.example/app/orders/confirm")
                                    .addHeaderToken()
                                    .addParam("id", orderDetailBean.getOrderId())
                                    .execute(new NetCallbackBase<String>() {
                                        @Override
                                        public void onResult(boolean success, String msg, String data) {
                                            super.onResult(success, msg, data);
                                            if (success) {
                                                UIHelper.showShortToast(context, "确认收货成功！");
                                                initData();
                                            }
                                        }
                                    }, String.class);
                        }
                        // The popup closes right after either choice, without waiting for the
                        // request.
                        dialogPop.dismiss();
                    });
                } else if ("取货码".equals(waitReceiveBinding.waitReceiveRight.getText().toString())) {
                    startActivity(new Intent(this, ReceiveCodeActivity.class).putExtra("orderId",String.valueOf(orderDetailBean.getOrderId())));
                } else if ("联系客服".equals(waitReceiveBinding.waitReceiveRight.getText().toString())) {
                    if (stringList.size() == 0) {
                        return;
                    }
                    ArrayList stlls = new ArrayList<String>();
                    for (int i = 0; i < stringList.size(); i++) {
                        stlls.add(stringList.get(i));
                    }
                    showCustomerService(stlls);
                } else if ("查看物流".contentEquals(waitReceiveBinding.waitReceiveRight.getText())) {
                    startActivity(new Intent(this, LogisticsInfoActivity.class).putExtra("id", orderDetailBean.getOrderId())
                            .putExtra("img", orderDetailBean.getProductList().get(0).getThumbnail())
                    );
                } else if ("售后服务".contentEquals(waitReceiveBinding.waitReceiveRight.getText())) {
                    // Reached from statuses 3 and 7, which label the right button as after-sale
                    // service. It passes the real freight amount, then finishes this screen.
                    startActivity(new Intent(this, ApplyAllRefundActivity.class)
                            .putExtra("price", orderDetailBean.getPaidAmount())
                            .putExtra("freightAmount", orderDetailBean.getFreightAmount())
                            .putExtra("orderId", String.valueOf(orderDetailBean.getOrderId()))
                    );
                    finish();
                } else if ("立即付款".contentEquals(waitReceiveBinding.waitReceiveRight.getText())) {
                    // Payment gets a fixed order type of 2, the paid amount and the order number.
                    startActivity(new Intent(this, PayListAty.class)
                            .putExtra("orderType", 2)
                            .putExtra("money", orderDetailBean.getPaidAmount())
                            .putExtra("orderNumb", orderDetailBean.getOrderNum())
                    );
                }
                break;

            // Posts the buy-again request with the Intent's order number. On success it opens the
            // shopping cart and finishes this screen, and on failure it stays here.
            case R.id.wait_receive_buy:     //再次购买
                NetService.create(context).post()
                        .addUrl("https://api.mall.example/app/orders/buy-again")
                        .addHeaderToken()
                        .addParam("orderNum", getIntent().getStringExtra("orderNum"))
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean success, String msg, String data) {
                                super.onResult(success, msg, data);
                                if (success) {
                                    startActivity(new Intent(WaitReceiveActivity.this, ShopCarActivity.class));
                                    finish();
                                }
                            }
                        }, String.class);

                break;
        }
    }

    /**
     * Follows the same steps as the back button: a visible popup is only closed, and otherwise the
     * timer is stopped and the push case reopens the main screen before the default back handling
     * runs.
     */
    @Override
    public void onBackPressed() {
        if (dialogPop != null && dialogPop.isShowing()) {
            dialogPop.dismiss();
            return;
        }
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (getIntent().getBooleanExtra("fromPush", false)) {
            startActivity(new Intent(context, MainActivity.class));
        }
        super.onBackPressed();
    }


    /**
     * desc : 验证有效Intent
     */
    public static boolean isValidIntent(Context context, Intent intent) {
        // Returns true when at least one activity can handle the Intent, since
        // queryIntentActivities is called here with no flags.
        return !context.getPackageManager().queryIntentActivities(intent,
                0).isEmpty();
    }

    /**
     * 支付倒计时
     */
    private void timeChange(long time1) {
        // Each call starts a new timer and stores it in time. A successful reload, the back
        // button, onBackPressed and onDestroy cancel it.
        time = new CountDownTimer(time1, 1000) {
            // Each tick rebuilds the info text from the remaining time. The colour span starts
            // after the two-character prefix "剩余" and covers exactly the converted remaining-time
            // text.
            @Override
            public void onTick(long l) {
                // The remaining milliseconds are cut down to whole seconds, so 59999 ms becomes
                // 59.
                int i = (int) (l / 1000);
                SpannableString spannableString = new SpannableString("剩余" + String.valueOf(VUtils.convertSecond(i) + "自动关闭"));
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 2, String.valueOf(VUtils.convertSecond(i)).length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                waitReceiveBinding.waitReceiveStateInfo.setText(spannableString);
            }

            @Override
            public void onFinish() {
                // When the time runs out the order is reloaded, so what the screen shows next
                // depends on the status the server reports then, not on this timer.
                initData();
            }
        }.start();
    }

    /**
     * Stopping the timer here keeps onTick from writing to the views of a destroyed screen. The
     * clipboard listener is removed because it is registered with the system clipboard service and
     * holds this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogPop != null) {
            dialogPop = null;
        }
        if (time != null) {
            time.cancel();
            time = null;
        }
        if (clipboardManager != null && onPrimaryClipChangedListener != null) {
            clipboardManager.removePrimaryClipChangedListener(onPrimaryClipChangedListener);
        }
    }

    /**
     * The success toast does not come from this method. Setting the clip fires the listener, which
     * shows the toast and records the copied text. Copying the same text again therefore only
     * shows the "already copied" toast.
     */
    private void copy(String str) {
        if (copyOrderStr.equals(str)) {
            ToastUtil.showShort(this, "订单编号已经复制");
            return;
        }
        if (null == clipboardManager) {
            clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // Registered only once, on the first copy. It reacts to any change of the primary clip
            // while registered and records the first item's text, so copyOrderStr can also come
            // from a clip set elsewhere.
            onPrimaryClipChangedListener = () -> {
                clipboardManager.hasPrimaryClip();
                if (clipboardManager.hasPrimaryClip() && clipboardManager.getPrimaryClip() != null && clipboardManager.getPrimaryClip().getItemCount() > 0) {
                    CharSequence addedText = clipboardManager.getPrimaryClip().getItemAt(0).getText();

                    if (addedText != null) {
                        ToastUtil.showShort(this, "订单编号复制成功");
                        copyOrderStr = addedText.toString();
                    }
                }
            };
            clipboardManager.addPrimaryClipChangedListener(onPrimaryClipChangedListener);
        }
        // The clip has no label and holds the order number as plain text.
        ClipData clipData = ClipData.newPlainText(null, str);
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * The popup is built only once. The list reaches only its constructor, so later calls show the
     * popup built with the first list they received.
     */
    private void showCustomerService(ArrayList<String> s) {
        if (null == customerServicePopu) {
            customerServicePopu = new CustomerServicePopu(this, s);
        }
        customerServicePopu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customerServicePopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // On dismiss the window's alpha goes back to fully opaque, undoing the dimming set
                // before the popup is shown.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                //设置透明度为1.0
                params.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);
            }
        });
        // The window is drawn at half alpha while the popup is open, and the dismiss listener
        // above restores it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置背景透明度
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        customerServicePopu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        customerServicePopu.setFocusable(true);
        customerServicePopu.update();
        // The popup is anchored at the bottom of the window, using the view with id
        // myOrderTabLayout as the anchor for showAtLocation.
        customerServicePopu.showAtLocation(this.<View>findViewById(R.id.myOrderTabLayout), Gravity.BOTTOM, 0, 0);
    }
}
