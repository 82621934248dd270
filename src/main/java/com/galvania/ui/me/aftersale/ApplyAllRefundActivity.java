/*
 * Lets the user ask for a refund of a whole order. On creation it reads orderId from the intent,
 * then loads the refund reasons and the order detail through a repository built with the stored
 * access token. On success it fills the reason field with the first reason and shows the paid
 * amount. Tapping the reason field opens a list dialog over the loaded reasons and writes the
 * choice back into that field. Submitting posts range 1, the shown reason and the order id, and on
 * success opens RefundResultActivity and closes this screen.
 */
package com.galvania.ui.me.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.api.RetrofitFactory;
import com.galvania.base.BaseActivity;
import com.galvania.bean.Bean;
import com.galvania.databinding.ActivityApplyAllRefundBinding;
import com.galvania.model.bean.Lcee;
import com.galvania.model.bean.RfundCauseBeanx;
import com.galvania.model.datasource.GetDataListener;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.repository.RepositoryImp;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.RequestErrorUtils;
import com.galvania.utils.SPutils;
import com.galvania.utils.ToastUtil;

import java.util.List;

public class ApplyAllRefundActivity extends BaseActivity {
    String orderId;
    /**
     * Reasons copied from the response; they stay null until a response with a non-empty reason
     * list arrives, and the reason dialog reads them.
     */
    private String[] infos;
    private ActivityApplyAllRefundBinding refundBinding;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        refundBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_all_refund);

        orderId = getIntent().getStringExtra("orderId");

        // The token comes from preferences under "accessToken", with an empty string as the
        // default, and is passed to the Retrofit factory that builds the repository.
        String tokenKeyValue = SPutils.get(this, "accessToken", "").toString();
        RepositoryImp repo = new RepositoryImp(RetrofitFactory.getTokenRetrofit(tokenKeyValue));
        repo.getWholeApply(orderId, new GetDataListener<Lcee<RfundCauseBeanx>>() {
            @Override
            public void complete(Lcee<RfundCauseBeanx> data) {
                // A null payload is the error path: it shows the error text and hands the code to
                // the shared error handler.
                if (data.getData() != null) {
                    RfundCauseBeanx bean = data.getData();
                    List<String> reasonList = bean.getReasonList();
                    if (reasonList != null && reasonList.size() > 0) {
                        infos = new String[reasonList.size()];
                        reasonList.toArray(infos);
                        refundBinding.allRefundReason.setText(reasonList.get(0));
                        // The paid amount is divided by 100 after a cast to double, so 1999 shows
                        // as 19.99 rather than 19. It is shown only when the reason list is
                        // non-empty.
                        double refundPrrice = (double) bean.getOrderDetail().getPaidAmount() / 100;
                        refundBinding.allRefundPrice.setText(String.valueOf(refundPrrice));
                    }
                } else {
                    ToastUtil.showShort(ApplyAllRefundActivity.this, data.getError());
                    // A null code is passed on as 0.
                    RequestErrorUtils.Companion.disposeError(ApplyAllRefundActivity.this, data.getCode() != null ? data.getCode() : 0, "");
                }
            }
        });

        refundBinding.allRefundReason.setOnClickListener(v -> DialogUtils.showListDialog(context, "", infos, (dialog, which) -> refundBinding.allRefundReason.setText(infos[which])));

        refundBinding.allRefundBack.setOnClickListener(v -> finish());

        // The submitted reason is read from the field at tap time, so it is whatever the dialog
        // last set, or the first loaded reason.
        refundBinding.allRefundApply.setOnClickListener(v -> NetService.create(context)
                .post()
                .addUrl("https://api.shop.example/app/refund/order/apply")
                .addHeaderToken()
                .addParam("range", 1)
                .addParam("refundReason", refundBinding.allRefundReason.getText().toString())
                .addParam("orderId", orderId)
                .execute(new NetCallbackBase<Bean>() {
                    @Override
                    public void onResult(boolean success, String msg, Bean data) {
                        super.onResult(success, msg, data);
                        if (success) {
                            // The result screen gets the order id plus the returned "rang" and
                            // refund number; finish() keeps the back button from returning to the
                            // sent form.
                            startActivity(new Intent(ApplyAllRefundActivity.this, RefundResultActivity.class)
                                    .putExtra("orderId", orderId)
                                    .putExtra("rang", data.getRang())
                                    .putExtra("refundNum", data.getRefundNumOrOrderId()));
                            finish();
                        }
                    }
                }, Bean.class));

    }

    @Override
    public void onClick(View v) {

    }
}
