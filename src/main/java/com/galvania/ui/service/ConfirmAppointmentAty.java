/*
 * Shows a pending appointment for the service order id passed in the intent and lets the user pay
 * for it or open the artist's works. onCreates wires the three buttons and requests the
 * confirmation details. A successful response with a body is kept in confirmAppointBean and spread
 * across the artist, store, service, time and price views. The pay and works buttons both read
 * that bean, so they do nothing until the response has arrived. Paying passes the order number and
 * total to PayListAty with order type 1 and closes this screen, while the works button leaves it
 * open underneath.
 */
package com.galvania.ui.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.galvania.R;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ConfirmAppointBean;
import com.galvania.databinding.ActivityConfirmAppointmentLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.PayListAty;
import com.galvania.utils.ImageUtil;

public class ConfirmAppointmentAty extends BaseActivity {
    ActivityConfirmAppointmentLayoutBinding confirmAppointmentLayoutBinding;
    /**
     * Set from the launching intent, where ArtistDetailsFrag puts the order id returned by the
     * reservation request. It is 0 when the extra is absent.
     */
    private int serviceOrderId;
    /**
     * Stays null until the confirmation response succeeds with a body. The pay and works buttons
     * check it before using it.
     */
    private ConfirmAppointBean confirmAppointBean;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        confirmAppointmentLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_confirm_appointment_layout);
        serviceOrderId = getIntent().getIntExtra("serviceOrderId", 0);
        //返回监听
        confirmAppointmentLayoutBinding.confirmAppointmentBack.setOnClickListener(this);
        //去支付
        confirmAppointmentLayoutBinding.gotoPay.setOnClickListener(this);
        //预约作品
        confirmAppointmentLayoutBinding.preOrderOpus.setOnClickListener(this);
        /**
         * 确认预约详情
         */
        getConfirmMakeUpDetail();
    }

    /**
     * 确认预约详情
     */
    private void getConfirmMakeUpDetail() {
        NetService.create(context).get()
                .addUrl("https://api.salon.example/app/reserve/confirm-reserve")
                .addHeaderToken()
                .addParam("serviceOrderId", serviceOrderId)
                .execute(new NetCallbackBase<ConfirmAppointBean>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, ConfirmAppointBean entity) {
                        super.onResult(isSuccess, msg, entity);
                        if (isSuccess) {
                            if (entity != null) {
                                // Keeps the response so the buttons can later read the order
                                // number, total amount and artist id.
                                confirmAppointBean = entity;
                                //图像
                                ImageUtil.displayImagess(context, confirmAppointmentLayoutBinding.itemServicesSentimentImage, entity.getPic());
                                //化妆师名字
                                confirmAppointmentLayoutBinding.itemServicesSentimentName.setText(entity.getName());
                                //化妆师等级
                                confirmAppointmentLayoutBinding.itemServicesSentimentTitle.setText(entity.getLevelName());
                                //服务人数
                                confirmAppointmentLayoutBinding.itemServicesSentimentServicesNub.setText("服务人数：" + entity.getOrderCount() + "人");
                                //化妆师简介
                                confirmAppointmentLayoutBinding.storeIntro.setText(entity.getIntroduction());
                                //服务门店名称
                                confirmAppointmentLayoutBinding.storeName.setText(entity.getStoreName());
                                //服务门店位置
                                confirmAppointmentLayoutBinding.storeAdress.setText(entity.getAddress());
                                //门店电话
                                confirmAppointmentLayoutBinding.storePhone.setText(entity.getPhone());
                                //服务金额
                                confirmAppointmentLayoutBinding.storeProjectMoney.setText("¥ " + entity.getTotalAmount());
                                //服务名称
                                confirmAppointmentLayoutBinding.storeProject.setText(entity.getServiceName());
                                //服务时间
                                confirmAppointmentLayoutBinding.storeTime.setText(entity.getBookDate());
                                //总计
                                confirmAppointmentLayoutBinding.zongji.setText("总计：" + entity.getTotalAmount());
                            }
                        }
                    }
                }, ConfirmAppointBean.class);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_appointment_back:
                finish();
                break;
            case R.id.gotoPay:
                // Ignores the tap until the details have loaded, because the order number and
                // amount come from the response.
                if (confirmAppointBean == null) {
                    break;
                }
                //前往支付
                startActivity(new Intent(context, PayListAty.class)
                        .putExtra("orderType", 1)
                        .putExtra("orderNumb", confirmAppointBean.getOrderNum())
                        .putExtra("money", confirmAppointBean.getTotalAmount()));
                // Closes this screen once the payment screen is started, so going back from
                // payment does not land here.
                finish();
                break;
            case R.id.pre_order_opus:
                // Ignores the tap until the details have loaded; after that, the artist id from
                // the response is passed on as a string extra.
                if (confirmAppointBean == null) {
                    break;
                }
                //预约作品
                startActivity(new Intent(context, MakerOpusActivity.class)
                        .putExtra("dresserId", String.valueOf(confirmAppointBean.getDresserId())));
                break;
        }
    }
}
