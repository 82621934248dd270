/*
 * Shows the detail of a single-item return refund identified by the refundNum intent extra.
 * onCreates inflates the layout, builds one size-and-margin spec for evidence thumbnails and
 * routes the back button to onClick. The request runs in onResume, so the data is fetched again
 * each time the screen comes back to the foreground. The callback maps the status to labels, a
 * checked step in the refundOrderSchedule radio group and optional sections. It then fills the
 * product, reason, return-address and timestamp fields and rebuilds the picture row through
 * addPic.
 */
package com.galvania.ui.me.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.RefundOrderBean;
import com.galvania.databinding.ActivityRefundOrderBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;
import com.galvania.utils.DensityUtil;
import com.galvania.utils.ImageUtil;

import java.util.List;

public class RefundDetailActivity extends BaseActivity {
    private ActivityRefundOrderBinding refundOrderBinding;
    /**
     * Built once in onCreates and reused by addPic for every thumbnail.
     */
    private LinearLayout.LayoutParams params;
    private String refundNum;

    @Override
    public void onCreates( Bundle savedInstanceState ) {
        refundOrderBinding = DataBindingUtil.setContentView( this, R.layout.activity_refund_order );
        refundNum = getIntent().getStringExtra( "refundNum" );

        // Each thumbnail is 60 by 80 dp, with margins of 10 dp left, 5 dp top, 0 right and 5 dp
        // bottom; DensityUtil converts each value to pixels for this screen.
        params = new LinearLayout.LayoutParams( DensityUtil.dip2px( this, 60 ), DensityUtil.dip2px( this, 80 ) );
        params.setMargins( DensityUtil.dip2px( this, 10 ),DensityUtil.dip2px( this, 5 ),0,DensityUtil.dip2px(this,5) );

        // The activity itself is the listener, and onClick tells buttons apart by view id.
        refundOrderBinding.refundOrderBack.setOnClickListener( this );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calling this from onResume refreshes the status every time the user returns here, not
        // only on first open.
        refunDetail();
    }

    /**
     * Posts refundNum with the token header, and the reply is parsed into RefundOrderBean.
     */
    private void refunDetail() {
        NetService.create( context )
                .post()
                .addUrl( "https://api.shop.example/app/refund/order/returnInfo" )
                .addHeaderToken()
                .addParam( "refundNum", refundNum )
                .execute( new NetCallbackBase<RefundOrderBean>() {
                    @Override
                    public void onResult( boolean success, String msg, RefundOrderBean data ) {
                        super.onResult( success, msg, data );
                        if (success) {
                            String state = "";
                            String stateInfo = "";
                            // Each status sets the headline, the notice and the checked schedule
                            // step. 0 checks rg1 and hides the return info, review note and audit
                            // time. 3 and 8 check rg2. 4 checks rg3 and reveals the payment block.
                            // Other values leave both labels empty and check nothing.
                            switch (data.getStatus()) {
                                case 0:
                                    state = "待审核";
                                    stateInfo = "您的退货申请已成功提交，待售后审核";
                                    // Visibility of this block is set again after the switch from
                                    // the accept address, and that later setting is the one that
                                    // stays.
                                    refundOrderBinding.orderRetrunInfo.setVisibility( View.GONE );
                                    refundOrderBinding.orderCheckMsg.setVisibility( View.GONE );
                                    refundOrderBinding.refundOrderCheckTime.setVisibility( View.GONE );
                                    refundOrderBinding.refundOrderSchedule.check( R.id.rg1 );
                                    break;
                                case 3:
                                    state = "待退款";
                                    stateInfo = "请耐心等待商家处理";
                                    refundOrderBinding.refundOrderSchedule.check( R.id.rg2 );
                                    break;
                                case 4:
                                    state = "已退款";
                                    stateInfo = "退款成功，请注意查看账户";
                                    refundOrderBinding.orderPriceInfo.setVisibility( View.VISIBLE );
                                    refundOrderBinding.refundOrderSuccessTime.setVisibility( View.VISIBLE );
                                    // Amount, payment type and refund date are written only for
                                    // status 4; the refund date appears both in the payment block
                                    // and in the success-time line.
                                    refundOrderBinding.refundOrderAccounts.setText( "¥ " + data.getRefoundAmount() );
                                    refundOrderBinding.refundOrderPayway.setText( data.getPaymentType() );
                                    refundOrderBinding.refundOrderTime.setText( data.getRefoudDate() );
                                    refundOrderBinding.refundOrderSuccessTime.setText( "退款成功时间： " + data.getRefoudDate() );
                                    refundOrderBinding.refundOrderSchedule.check( R.id.rg3 );
                                    break;
                                case 5:
                                    state = "已完成";
                                    stateInfo = "你的售后申请未通过审核";
                                    // For status 5, rg2 is relabelled as the closing step and rg3
                                    // and rg3Line are hidden, so the schedule ends at step two.
                                    refundOrderBinding.rg2.setText( "退款关闭" );
                                    refundOrderBinding.rg3.setVisibility( View.GONE );
                                    refundOrderBinding.rg3Line.setVisibility( View.GONE );
                                    refundOrderBinding.refundOrderSchedule.check( R.id.rg2 );
                                    break;
                                case 8:
                                    state = "退款中";
                                    stateInfo = "请耐心等待商家处理";
                                    refundOrderBinding.refundOrderSchedule.check( R.id.rg2 );
                                    break;
                            }
                            refundOrderBinding.refundOrderState.setText( state );
                            refundOrderBinding.refundOrderNotice.setText( stateInfo );

                            // productInfo and its attribute list are read without checks, so the
                            // response must include them.
                            ImageUtil.displayImagess( context, refundOrderBinding.refundOrderImg, data.getProductInfo().getThumbnail() );
                            refundOrderBinding.refundOrderPrice.setText( "¥ " + data.getProductInfo().getPrice() );
                            refundOrderBinding.refundOrderTitle.setText( data.getProductInfo().getProductName() + "  " + data.getProductInfo().getCaption() );
                            // Each attribute is followed by two spaces, so ["red", "XL"] becomes
                            // "red  XL  " with the trailing separator kept.
                            StringBuilder stringBuffer = new StringBuilder();
                            for (String oneStr : data.getProductInfo().getAttributeValue()) {
                                stringBuffer.append( oneStr ).append( "  " );
                            }
                            refundOrderBinding.refundOrderScale.setText( stringBuffer.toString() );
                            refundOrderBinding.refundOrderNub.setText( "× " + data.getProductInfo().getCount() );

                            refundOrderBinding.refundOrderReason.setText( "退货原因： " + data.getRefundReason() );
                            refundOrderBinding.refundOrderAccount.setText( "退款金额： ¥ " + data.getRefoundAmount() );
                            refundOrderBinding.refundOrderExplain.setText( "备注说明： " + data.getApplyComment() );

                            // The return-address block is shown only when an accept address is
                            // present, whatever the status set above.
                            refundOrderBinding.orderRetrunInfo.setVisibility( TextUtils.isEmpty( data.getAcceptAddress() ) ? View.GONE : View.VISIBLE );
                            refundOrderBinding.refundOrderAddress.setText( "回寄地址： " + data.getAcceptAddress() );
                            refundOrderBinding.refundOrderName.setText( "联系人： " + data.getAcceptName() );
                            refundOrderBinding.refundOrderPhone.setText( "联系电话： " + data.getAcceptPhone() );
                            refundOrderBinding.refundOrderBusiness.setText( data.getComments() );

                            refundOrderBinding.refundOrderId.setText( "服务单号： " + data.getRefundNum() );
                            refundOrderBinding.refundOrderApplyTime.setText( "申请时间： " + data.getCreateDate() );
                            refundOrderBinding.refundOrderCheckTime.setText( "审核时间： " + data.getAuditDate() );

                            // The row is cleared before pictures are added because this callback
                            // runs on every onResume; without removeAllViews each return to the
                            // screen would append the same images again.
                            List<String> picList = data.getRefundPicUrls();
                            refundOrderBinding.refundOrderFl.removeAllViews();
                            // A null or empty list hides the upload section instead of leaving an
                            // empty row.
                            if (picList != null && picList.size() > 0) {
                                for (String onePic : picList) {
                                    addPic( onePic );
                                }
                            } else {
                                refundOrderBinding.refundOrderUpdate.setVisibility( View.GONE );
                            }
                        }
                    }
                }, RefundOrderBean.class);

    }

    /**
     * Creates one ImageView per URL with the shared params and appends it to refundOrderFl, so
     * images appear in list order.
     */
    private void addPic( String url ) {
        ImageView imageView = new ImageView( context );
        imageView.setLayoutParams( params );
        ImageUtil.displayImage( context, imageView, url );
        refundOrderBinding.refundOrderFl.addView( imageView );
    }

    /**
     * Only the back button is registered here; it opens MainActivity first when fromPush is true,
     * then finishes.
     */
    @Override
    public void onClick( View v ) {
        int id = v.getId();
        if (id == R.id.refund_order_back) {
            if (getIntent().getBooleanExtra( "fromPush",false )){
                startActivity( new Intent( context, MainActivity.class ) );
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back button, so both ways out agree for a push launch.
        if (getIntent().getBooleanExtra( "fromPush",false )){
            startActivity( new Intent( context, MainActivity.class ) );
        }
        super.onBackPressed();
    }
}
