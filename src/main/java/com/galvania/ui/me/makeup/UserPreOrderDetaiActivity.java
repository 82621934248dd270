/*
 * Shows one makeup-service booking fetched from the server and offers the actions its status
 * allows. initDate requests the detail by the id passed in the launching intent and stores status,
 * order number, numeric id and amount in fields. It then fills the layout and switches widget
 * visibility by status. The two bottom buttons read those fields: the left one confirms and sends
 * a cancel request, then calls initDate again to redraw; the right one either opens the payment
 * screen or dials the store. Until the first successful response the fields keep their initial
 * values.
 */
package com.galvania.ui.me.makeup;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.yzq.zxinglibrary.encode.CodeCreator;
import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.UserPreOrderDetailBean;
import com.galvania.databinding.ActivityUserPreOrderDetaiBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.PayListAty;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;

public class UserPreOrderDetaiActivity extends BaseActivity  {


    private ActivityUserPreOrderDetaiBinding detaiBinding;
    /**
     * Order status from the last detail response; -1 until one arrives, which matches neither
     * branch of the right button's handler, so taps do nothing.
     */
    private int state =-1;
    /**
     * Order number and amount as strings, passed unchanged to the payment screen when the status
     * is 1.
     */
    private String numId = "";
    private String price = "";

    @Override
    public void onCreates(Bundle savedInstanceState) {
        detaiBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_pre_order_detai);
        detaiBinding.userDetailBack.setOnClickListener(view -> finish());
        // initDate is asynchronous, so the listeners set below can be tapped before its response
        // has filled the fields they read.
        initDate();
        detaiBinding.userDetailLeft.setOnClickListener(view ->
                DialogUtils.showDialog(context, "是否确认取消预约？", "", "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The cancel request sends the id field taken from the detail
                                // response, not the intent extra, so it is 0 if no response has
                                // arrived yet. On success the whole detail is reloaded, so the
                                // status text and buttons match the new state.
                                NetService.create(context)
                                        .get()
                                        .addUrl("https://api.salon.example/app/dresserServiceOrder/cancelServiceOrder")
                                        .addHeaderToken()
                                        .addParam("id",String.valueOf(id))
                                        .execute(new NetCallbackBase<String>() {
                                            @Override
                                            public void onResult(boolean success, String msg,
                                                                 String result) {
                                                super.onResult(success, msg, result);
                                                if(success){
                                                    ToastUtil.showShort(context, "取消成功");
                                                    initDate();
                                                }
                                            }
                                        }, String.class);
                            }
                        },"取消",null
                )
        );

        detaiBinding.userDetailRight.setOnClickListener(view -> {
           // Status 1 opens the payment list with order type 1, the amount and the order number;
           // status 2 dials the store; any other status ignores the tap.
           if(state == 1){
               startActivity(new Intent(this, PayListAty.class)
                       .putExtra("orderType",1)
                       .putExtra("money", price)
                       .putExtra("orderNumb", numId)
               );
           }else if(state == 2){
               Intent intent = new Intent();
               intent.setAction(Intent.ACTION_DIAL);
               // The number is read from the phone view that initDate filled from getStorePhone.
               // ACTION_DIAL only opens the dialer with it prefilled and does not place the call.
               intent.setData(Uri.parse("tel://"+detaiBinding.userDetailPhone.getText().toString()));
               startActivity(intent);
           }
        });
    }
    /**
     * Server id of the order, set from each detail response and read only by the cancel request.
     */
    int id;
    /**
     * Fetches the order detail with the intent's id extra (-1 if absent) and shows the default
     * progress indicator. Only a successful response changes anything; on failure the fields and
     * views keep their previous values.
     */
    final void initDate(){
        NetService.create(context)
                .get()
                .addUrl("https://api.salon.example/app/dresserServiceOrder/serviceOrderDetail")
                .addHeaderToken()
                .addParam("id",getIntent().getIntExtra("id",-1))
                .addDefaultProgressing()
                .execute(new NetCallbackBase<UserPreOrderDetailBean>() {
                    @Override
                    public void onResult(boolean success, String msg,
                                         UserPreOrderDetailBean result) {
                        super.onResult(success, msg, result);
                        if(success){

                            // The button handlers read these four fields.
                            state = result.getStatus();
                            numId = result.getOrderNum();
                            id  = result.getId();
                            price = result.getAmount();
                            // Status text: 1 and 2 each get their own waiting message, 3 and 5
                            // both read as completed, and every other value, including 4, reads as
                            // cancelled.
                            detaiBinding.userDetailState.setText(
                                    result.getStatus()==1? "等待买家付款":
                                    (result.getStatus()==2? "等待买家上门消费":
                                            (result.getStatus()==5||result.getStatus()==3)?"已完成" : "服务已取消"));

                            ImageUtil.displayCircleImg(context, detaiBinding.userDetailIcon,
                                    result.getDresserPicture());

                            detaiBinding.userDetailMakerName.setText(result.getDresserName());
                            detaiBinding.userDetailMakerLevel.setText(result.getDresserLevel());
                            detaiBinding.userDetailShop.setText(result.getStoreName());
                            detaiBinding.userDetailAddress.setText(result.getStoreAdress());
                            detaiBinding.userDetailPhone.setText(result.getStorePhone());
                            detaiBinding.userDetailProject.setText(result.getServiceTitle());
                            detaiBinding.userDetailTime.setText(result.getBookDate());
                            detaiBinding.userDetailOrderId.setText(result.getOrderNum());
                            detaiBinding.userDetailTimes.setText(result.getCreateDate());
                            // Each case changes only the views it names; others keep the
                            // visibility given by the layout or an earlier response.
                            switch (result.getStatus()){
                                case 1:
                                    // Builds the remaining-minutes text from getOrderCanceledTime.
                                    // The span starts at index 2, just after the two-character
                                    // prefix, so only the number and its unit turn red. For 15
                                    // minutes the text has length 6 and the span covers indices 2
                                    // to 6.
                                    SpannableString stateText = new SpannableString("剩余"+
                                             result.getOrderCanceledTime()+"分钟");
                                    stateText.setSpan(
                                            new ForegroundColorSpan(Color.parseColor("#FF0000")),
                                            2,stateText.length(),
                                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                                    detaiBinding.userDetailLeftTime.setText(stateText);
                                    detaiBinding.userDetailSum.setText("需付款： "+"\u00a5"+
                                            result.getAmount());
                                    detaiBinding.userDetailRight.setText("立即支付");
                                    detaiBinding.userDetailLeft.setText("取消预约");
                                    break;
                                case 2:
                                    detaiBinding.userDetailSum.setText("总计： "+"\u00a5"+
                                            result.getAmount());
                                    // Status 2 reveals the service-code block and renders the same
                                    // verification code three ways: as text, as a 600x150 barcode
                                    // and as a 300x300 QR code.
                                    detaiBinding.codeLl.setVisibility(View.VISIBLE);
                                    detaiBinding.userDetailService.setText("请向"+
                                            result.getStoreName()+"出示此服务码");
                                    detaiBinding.userDetailServiceCode.setText(result.getVerificationCode());
                                    detaiBinding.userDetailServiceCodeOne.setImageBitmap(
                                            CodeCreator.createBarcode(
                                                    result.getVerificationCode(),
                                                    600,150,false)
                                    );
                                    detaiBinding.userDetailServiceCodeTwo.setImageBitmap(
                                            CodeCreator.createQRCode(result.getVerificationCode(),300,300,null)
                                    );
                                    break;
                                // Statuses 3 and 5 share one branch: the total is shown and both
                                // action buttons are hidden.
                                case 3:
                                case 5:
                                    detaiBinding.userDetailSum.setText("总计： "+"\u00a5"+
                                            result.getAmount());
                                    detaiBinding.userDetailRight.setVisibility(View.GONE);
                                    detaiBinding.userDetailLeft.setVisibility(View.GONE);
                                    break;
                                // Status 4 hides the price row, the code block, the countdown and
                                // both buttons, then uses the paid date to decide what to show in
                                // their place.
                                case 4:
                                    detaiBinding.userDetailPriceRl.setVisibility(View.GONE);
                                    // A cancelled order offers no actions and no service code.
                                    detaiBinding.codeLl.setVisibility(View.GONE);
                                    detaiBinding.userDetailLeftTime.setVisibility(View.GONE);
                                    detaiBinding.userDetailRight.setVisibility(View.GONE);
                                    detaiBinding.userDetailLeft.setVisibility(View.GONE);
                                    // A null or empty paid date leads to showing only the cancel
                                    // time. Otherwise a refund block shows the order number,
                                    // amount, refund method name and cancel date.
                                    if(TextUtils.isEmpty(result.getPaidDate())){
                                        detaiBinding.userDetailCancleTimes
                                                .setVisibility(View.VISIBLE);
                                        detaiBinding.userDetailCancleTimesTitle
                                                .setVisibility(View.VISIBLE);
                                        detaiBinding.userDetailCancleTimes.setText(result.getCancelDate());
                                        break;
                                    }else {
                                        detaiBinding.userDetailRefundRl.setVisibility(View.VISIBLE);
                                        detaiBinding.userDetailRefundOrderId.setText(result.getOrderNum());
                                        detaiBinding.userDetailRefund.setText(result.getAmount());
                                        detaiBinding.userDetailRefundAccount.setText(result.getReturnTypeName());
                                        detaiBinding.userDetailRefundTime.setText(result.getCancelDate());
                                    }
                                    break;
                            }
                        }
                    }
                },UserPreOrderDetailBean.class);
    }

    /**
     * Clicks on this screen are handled by the lambdas set in onCreates; this override does
     * nothing.
     */
    @Override
    public void onClick(View v) {
    }
}
