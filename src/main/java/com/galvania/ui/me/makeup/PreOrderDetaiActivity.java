/*
 * Shows the detail of one appointment, fetched once in onCreates using the "id" extra, and lets
 * the user dial the store. The status code chooses the state text and which views are visible: 2
 * means waiting for the customer, 3 means completed, and any other value is shown as cancelled.
 * The callback fills the phone field, and onClick reads it when dialing.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.UserPreOrderDetailBean;
import com.galvania.databinding.ActivityPreOrderDetaiBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

public class PreOrderDetaiActivity extends BaseActivity {
    private ActivityPreOrderDetaiBinding orderDetaiBinding;
    /**
     * Holds the store number from the last successful response for the dial action, and stays
     * empty until then.
     */
    private String phone = "";

    @Override
    public void onCreates(Bundle savedInstanceState) {
        orderDetaiBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_order_detai);
        orderDetaiBinding.preDetailBack.setOnClickListener(this);
        orderDetaiBinding.preDetailRight.setOnClickListener(this);
        // The request is made only in onCreates, so the detail is not fetched again when the
        // screen resumes.
        NetService.create(context).get().addUrl("https://api.makeup.example/app/dresser/appointment/userApplyDetail")
                .addHeaderToken()
                .addParam("id", getIntent().getStringExtra("id"))
                .execute(new NetCallbackBase<UserPreOrderDetailBean>() {
                    @Override
                    public void onResult(boolean isOk, String jsonStr, UserPreOrderDetailBean preOrderDetailBean) {
                        super.onResult(isOk, jsonStr, preOrderDetailBean);
                        if (isOk) {
                            // Chooses the state text by status. For example, 2 gives "waiting for
                            // the customer to come to the store", 3 gives "service completed", and
                            // 4 or any other value gives "service cancelled".
                            orderDetaiBinding.preDetailState.setText(preOrderDetailBean.getStatus() == 2 ? "等待客户到店服务" : preOrderDetailBean.getStatus() == 3 ? "服务已完成" : "服务已取消");
                            orderDetaiBinding.preDetailShop.setText(preOrderDetailBean.getStoreName());
                            orderDetaiBinding.preDetailAddress.setText(preOrderDetailBean.getStoreAdress());
                            orderDetaiBinding.preDetailPhone.setText(preOrderDetailBean.getStorePhone());
                            orderDetaiBinding.preDetailProject.setText(preOrderDetailBean.getServiceTitle());
                            orderDetaiBinding.preDetailTime.setText(preOrderDetailBean.getBookDate());
                            orderDetaiBinding.preDetailOrderId.setText(preOrderDetailBean.getOrderNum());
                            orderDetaiBinding.preDetailTimes.setText(preOrderDetailBean.getCreateDate());
                            // Puts the label "总计：" (total) in front of the amount.
                            orderDetaiBinding.preDetailSum.setText("总计： " + preOrderDetailBean.getAmount());
                            orderDetaiBinding.preDetailCancleTime.setText(preOrderDetailBean.getCancelDate());
                            // The dial action in onClick reads this value.
                            phone = preOrderDetailBean.getStorePhone();
                            // The right button shows only for status 2, where its label is "联系客服"
                            // (contact customer service) and a tap dials the store.
                            orderDetaiBinding.preDetailRight.setVisibility(preOrderDetailBean.getStatus() == 2 ? View.VISIBLE : View.GONE);
                            orderDetaiBinding.preDetailRight.setText(preOrderDetailBean.getStatus() == 2 ? "联系客服" : "查看评价");
                            orderDetaiBinding.preOrderIntroduction.setVisibility(preOrderDetailBean.getStatus() == 2 ? View.VISIBLE : View.GONE);
                            // The cancel time and the cancel reason show only for status 4. Any
                            // other non-2, non-3 status still reads as cancelled but without these
                            // rows.
                            orderDetaiBinding.preDetailCancleTime.setVisibility(preOrderDetailBean.getStatus() == 4 ? View.VISIBLE : View.GONE);
                            orderDetaiBinding.preDetailCancle.setVisibility(preOrderDetailBean.getStatus() == 4 ? View.VISIBLE : View.GONE);//取消原因
                        }
                    }
                }, UserPreOrderDetailBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The back button and the right button both use the activity as their listener.
            case R.id.pre_detail_back:
                finish();
                break;
            case  R.id.pre_detail_right:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in, and does not place the
                // call itself.
                intent.setData(Uri.parse("tel://" + phone));
                startActivity(intent);
                break;

        }
    }
}
