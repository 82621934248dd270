/*
 * Shows the detail of a whole-order refund. onCreates wires the back button, reads orderId and
 * refundNum from the launching intent and posts them in a single request. Its callback turns the
 * returned status into a headline, a notice text and the visibility of optional sections. It then
 * fills the fields shared by every status, such as the reason, amount, comments, service number
 * and the apply and audit times. The back button and the system back key both open MainActivity
 * before closing when the intent carries fromPush set to true.
 */
package com.galvania.ui.me.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.AllRefundBean;
import com.galvania.databinding.ActivityAllRefundDatailBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;

public class RefundAllDetailActivity extends BaseActivity {
    private ActivityAllRefundDatailBinding datailBinding;
    /**
     * Starts as an empty string but is replaced in onCreates by the intent extra, which is null
     * when that extra is absent.
     */
    private String refundNum = "";

    @Override
    public void onCreates( Bundle savedInstanceState ) {
        datailBinding = DataBindingUtil.setContentView( this, R.layout.activity_all_refund_datail );
        datailBinding.applyBack.setOnClickListener( view -> {
            // fromPush defaults to false, so a normal launch just finishes and returns to whatever
            // screen opened it.
            if (getIntent().getBooleanExtra( "fromPush",false )){
                startActivity( new Intent( context, MainActivity.class ) );
            }
            finish();
        } );

        String orderId = getIntent().getStringExtra( "orderId" );
        refundNum = getIntent().getStringExtra( "refundNum" );

        // Sends the token header with orderId and refundNum and shows the default progress
        // indicator; the reply is parsed into AllRefundBean before onResult runs.
        NetService.create( context )
                .post()
                .addUrl( "https://api.shop.example/app/refund/order/wholeRefund" )
                .addHeaderToken()
                .addParam( "orderId", orderId )
                .addParam( "refundNum", refundNum )
                .addDefaultProgressing()
                .execute( new NetCallbackBase<AllRefundBean>() {
                    @Override
                    public void onResult( boolean success, String msg, AllRefundBean data ) {
                        // The base handling runs first, and views are only changed when success is
                        // true, so a failed request leaves the screen as the layout defines it.
                        super.onResult( success, msg, data );
                        if (success) {
                            String stateInfo = "";
                            String state = "";
                            // Status codes map to labels: 0 is awaiting review, 3 is awaiting the
                            // merchant's refund, 4 is refunded, 5 is closed after rejection and 8
                            // is refund in progress. Any other value leaves both labels as empty
                            // strings. Only 3, 4, 5 and 8 reveal the audit time, and they show the
                            // review-note block only when comments are non-empty.
                            switch (data.getStatus()) {
                                case 0:
                                    //申请
                                    stateInfo = "退款申请成功，待售后审核中";
                                    state = "待审核";
                                    break;
                                case 3:
                                    state = "待退款";
                                    stateInfo = "退款申请审核通过，等待商家退款";
                                    datailBinding.allDetailCheck.setVisibility( TextUtils.isEmpty( data.getComments() ) ? View.GONE : View.VISIBLE );
                                    datailBinding.allDetailApplyCheckTime.setVisibility( View.VISIBLE );
                                    break;
                                case 4:
                                    state = "已退款";
                                    stateInfo = "退款成功，请及时查看账户";
                                    datailBinding.allDetailCheck.setVisibility( TextUtils.isEmpty( data.getComments() ) ? View.GONE : View.VISIBLE );
                                    //退款成功信息
                                    datailBinding.allDetailSuccess.setVisibility( View.VISIBLE );
                                    datailBinding.allDetailApplyCheckTime.setVisibility( View.VISIBLE );

                                    // These three fields are filled only for status 4, so the
                                    // success block stays hidden and unset for every other status.
                                    datailBinding.allDetailTotalPrice.setText( "¥" + data.getRefoundAmount() );
                                    datailBinding.allDetailAccount.setText( data.getPaymentType() );
                                    datailBinding.allDetailTime.setText( data.getRefoudDate() );
                                    break;
                                case 5:
                                    //拒绝退款
                                    stateInfo = "您的退款申请审核未通过";
                                    state = "退款关闭";
                                    datailBinding.allDetailCheck.setVisibility( TextUtils.isEmpty( data.getComments() ) ? View.GONE : View.VISIBLE );
                                    datailBinding.allDetailApplyCheckTime.setVisibility( View.VISIBLE );
                                    break;
                                case 8:
                                    datailBinding.allDetailCheck.setVisibility( TextUtils.isEmpty( data.getComments() ) ? View.GONE : View.VISIBLE );
                                    datailBinding.allDetailApplyCheckTime.setVisibility( View.VISIBLE );
                                    state = "退款中";
                                    stateInfo = "退款申请审核通过，等待商家退款";
                                    break;

                            }
                            // Set after the switch so that each status, including unlisted ones,
                            // writes both labels.
                            datailBinding.allDetailState.setText( state );
                            datailBinding.allDetailStateInfo.setText( stateInfo );

                            datailBinding.allDetailReason.setText( "退款原因： " + data.getRefundReason() );
                            datailBinding.allDetailPrice.setText( "退款金额： ¥ " + data.getRefoundAmount() );
                            // The comment text is always written, but its block is only made
                            // visible by the statuses that check for comments.
                            datailBinding.allDetailMsg.setText( data.getComments() );
                            datailBinding.allDetailOrderId.setText( "服务单号：" + data.getRefundNum() );

                            datailBinding.allDetailApplyTime.setText( "申请时间：" + data.getCreateDate() );
                            // The audit time text is always set, but it is only made visible by
                            // statuses 3, 4, 5 and 8.
                            datailBinding.allDetailApplyCheckTime.setText( "审核时间：" + data.getAuditDate() );

                        }
                    }
                }, AllRefundBean.class);
    }

    /**
     * Left empty; the only click handling here is the lambda on the back button.
     */
    @Override
    public void onClick( View v ) {

    }

    @Override
    public void onBackPressed() {
        // Mirrors the back-button lambda so both ways out behave the same for a push launch.
        if (getIntent().getBooleanExtra( "fromPush",false )){
            startActivity( new Intent( context, MainActivity.class ) );
        }
        super.onBackPressed();
    }
}
