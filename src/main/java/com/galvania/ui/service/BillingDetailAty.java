/*
 * Loads one wallet change record by the id passed in the launch intent. It fills the bill screen
 * with the amount, user, store (with the address on a second line), service, order number, booking
 * date and creation date. The request is sent once from onCreates with the login token, and only a
 * successful response with a body updates the views, so a failed request leaves the layout as
 * inflated. The back button uses this activity as its click listener and finishes the screen.
 */
package com.galvania.ui.service;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.BillingDetailBean;
import com.galvania.databinding.ActivityBillingDetailLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;

public class BillingDetailAty extends BaseActivity {
    ActivityBillingDetailLayoutBinding billingDetailLayoutBinding;
    private int id;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        billingDetailLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_billing_detail_layout);
        // A missing extra gives 0, and that value is still sent as the id parameter.
        id = getIntent().getIntExtra("id", 0);
        //返回事件
        billingDetailLayoutBinding.billingDetailBack.setOnClickListener(this);
        //账单详情
        getBillingDetail();
    }

    /**
     * 账单详情
     */
    private void getBillingDetail() {
        NetService.create(context).get()
                .addUrl("https://api.salon.example/app/walletChange/detail")
                .addHeaderToken()
                .addParam("id", id)
                .execute(new NetCallbackBase<BillingDetailBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, BillingDetailBean entity) {
                        super.onResult(isSuccess, msg, entity);
                        if (isSuccess) {
                            // Every detail field is set only inside this check, so a null entity
                            // leaves all of them as inflated.
                            if (entity != null) {
                                //价格
                                billingDetailLayoutBinding.billAmount.setText(entity.getAmount());
                                //用户名
                                billingDetailLayoutBinding.billUsername.setText(entity.getUserName());
                                //门店名称
                                billingDetailLayoutBinding.billStorename.setText(entity.getStoreName() + "\n" + entity.getStoreAdress());
                                //项目
                                billingDetailLayoutBinding.billProject.setText(entity.getServiceTitle());
                                //编号
                                billingDetailLayoutBinding.billNumb.setText(entity.getOrderNum());
                                //服务时间
                                billingDetailLayoutBinding.billTime.setText(entity.getBookDate());
                                //创建时间
                                billingDetailLayoutBinding.billCreatTime.setText(entity.getCreateDate());
                            }
                        }
                    }
                }, BillingDetailBean.class);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; clicks from any other id have no effect.
        switch (v.getId()) {
            case R.id.billing_detail_back:
                finish();
                break;
        }
    }
}
