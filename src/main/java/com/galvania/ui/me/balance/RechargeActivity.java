/*
 * Recharge screen: loads the available recharge options into a two-column grid, lets the user mark
 * one, and posts the marked option's id to create an order. The adapter's checkPosition holds the
 * selection and indexes rechargeBean, the same list the adapter shows. On success the order number
 * and paid amount are read from the returned JSON text and passed to PayListAty with order type 4.
 */
package com.galvania.ui.me.balance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.RechargeAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.RechargeBean;
import com.galvania.databinding.ActivityRechargeBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.net.okhttp.utils.JSONUtils;
import com.galvania.ui.comm.PayListAty;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {
    private ActivityRechargeBinding rechargeBinding;
    private RechargeAdp rechargeAdp;
    /**
     * initData fills this list in place, and the adapter holds this same instance.
     */
    private List<RechargeBean> rechargeBean = new ArrayList<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        rechargeBinding = DataBindingUtil.setContentView(this, R.layout.activity_recharge);
        rechargeBinding.rechargeBack.setOnClickListener(this);
        rechargeBinding.rechargePayBtn.setOnClickListener(this);
        rechargeAdp = new RechargeAdp(rechargeBean);
        rechargeBinding.rechargeRv.setLayoutManager(new GridLayoutManager(context, 2));
        rechargeBinding.rechargeRv.setAdapter(rechargeAdp);

        // Selecting an item stores its position in the adapter and redraws the grid so the mark
        // moves to that item.
        rechargeAdp.setOnRecyclerViewItemClickListener((view, checkPosition) -> {
            rechargeAdp.checkPosition = checkPosition;
            rechargeAdp.notifyDataSetChanged();
        });
        initData();
    }

    private void initData() {
        NetService.create(RechargeActivity.this)
                .get()
                .addUrl("https://api.wallet.example/app/withdrawal/rechargeList")
                .addHeaderToken()
                .execute(new NetCallbackBase<List<RechargeBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, List<RechargeBean> data) {
                        super.onResult(isSuccess, msg, data);
                        if (isSuccess) {
                            // The empty view shows only when the server returns no options.
                            // Results are appended rather than replacing the list, so calling
                            // initData again would duplicate entries.
                            rechargeBinding.rechargeEmpty.setVisibility(data.size() == 0 ? View.VISIBLE : View.GONE);
                            rechargeBean.addAll(data);
                            rechargeAdp.notifyDataSetChanged();
                        }
                    }
                }, new TypeToken<List<RechargeBean>>() {
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recharge_back:
                finish();
                break;
            case R.id.recharge_pay_btn:
                // -1 means nothing is marked, and the button then does nothing.
                if (rechargeAdp.checkPosition == -1) {
                    return;
                }
                NetService.create(context)
                        .post()
                        .addUrl("https://api.wallet.example/app/withdrawal/rechargeBalance")
                        .addHeaderToken()
                        .addParam("rechargeId", String.valueOf(rechargeBean.get(rechargeAdp.checkPosition).getRechargeId()))
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean isSuccess, String msg, String data) {
                                super.onResult(isSuccess, msg, data);
                                if (isSuccess) {
                                    // Logs an analytics event through MobclickAgent, then opens
                                    // the payment list with the order fields taken from the
                                    // response string.
                                    MobclickAgent.onEvent(context, "ZFC06");
                                    startActivity(new Intent(RechargeActivity.this, PayListAty.class)
                                            .putExtra("orderNumb", JSONUtils.getString(data, "orderNum"))
                                            .putExtra("money", JSONUtils.getString(data, "paidAmount"))
                                            .putExtra("orderType", 4));
                                }
                            }
                        }, String.class);
                break;
        }
    }
}
