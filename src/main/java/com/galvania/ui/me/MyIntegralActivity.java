/*
 * Shows a paged list of reward point records with an income tab and an expense tab, plus the
 * balance passed in the availableReward extra. All loading goes through initData, which requests
 * fifteen records of the current page from reward-list, sending useFlag 1 for income and 0 for
 * expense, then appends them to integralBeans for IntegralAdapter. The pull layout's refresh
 * resets page to 0 and its load-more reuses the current page. Tab clicks flip isIncome before
 * calling autoRefresh.
 */
package com.galvania.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.IntegralAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MyIntegralBean;
import com.galvania.databinding.ActivityMyIntegralBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyIntegralActivity extends BaseActivity {

    private ActivityMyIntegralBinding myIntegralBinding;
    private List<MyIntegralBean> integralBeans = new ArrayList<>();
    private IntegralAdapter integralAdapter;
    /**
     * Selects the useFlag sent by initData and is read at request time, so it must be set before
     * the request starts.
     */
    private boolean isIncome = true;
    /**
     * Index of the next page to request; it grows by one after each successful append.
     */
    private int page = 0;//分页

    @Override
    public void onCreates(Bundle savedInstanceState) {
        myIntegralBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_integral);
        int availableReward = getIntent().getIntExtra("availableReward",0);
        myIntegralBinding.tvAvailableReward.setText(String.valueOf(availableReward));
        initClickView();
        integralAdapter = new IntegralAdapter(integralBeans);
        myIntegralBinding.integralRv.setLayoutManager(new LinearLayoutManager(this));
        myIntegralBinding.integralRv.setAdapter(integralAdapter);
        myIntegralBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 0;
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                initData();
            }
        });
        myIntegralBinding.pullLayout.autoRefresh();
    }

    private void initClickView() {
        myIntegralBinding.integralBack.setOnClickListener(this);
        myIntegralBinding.integralIncome.setOnClickListener(this);
        myIntegralBinding.integralExpend.setOnClickListener(this);
        myIntegralBinding.integralRule.setOnClickListener(this);
    }

    private void initData() {
        NetService.create(this).get().addUrl("https://api.shop.example/app/reward-exchange/reward-list")
                .addHeaderToken()
                .addParam("pageSize", 15)
                .addParam("currentPage", page)
                .addParam("useFlag", isIncome ? 1 : 0)
                .execute(new NetCallbackBase<List<MyIntegralBean>>() {
                    @Override
                    public void onResult(boolean success, String des, List<MyIntegralBean> myIntegralBeans) {
                        super.onResult(success, des, myIntegralBeans);
                        // Evaluated before page++, so page == 0 marks the response as a refresh,
                        // not a load-more.
                        myIntegralBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                        // On a refresh the old rows are dropped before success is checked, so a
                        // refresh that fails leaves an empty list.
                        if (page == 0) { integralBeans.clear(); integralAdapter.notifyDataSetChanged(); }
                        // A null list is handled like a failure: nothing is appended and page
                        // stays, so the next load-more repeats this page, while an empty list
                        // still advances page.
                        if (!success || myIntegralBeans == null) return;
                        integralBeans.addAll(myIntegralBeans);
                        integralAdapter.notifyDataSetChanged();
                        page++;
                    }
                }, new TypeToken<List<MyIntegralBean>>() {
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.integral_back:
                finish();
                break;
            case R.id.integral_income:
                // Already on this tab, so return early and skip the reload.
                if (isIncome) return;
                isIncome = true;
                myIntegralBinding.pullLayout.autoRefresh();
                break;
            case R.id.integral_expend:
                if (!isIncome) return;
                isIncome = false;
                myIntegralBinding.pullLayout.autoRefresh();
                break;
            case R.id.integral_rule:
                // Opens the points rule page in WebViewAty, passing the title and url extras.
                startActivity(new Intent(this, WebViewAty.class).putExtra("title", "积分规则").putExtra("url","https://api.shop.example/public/reward/reward-rule"));
                break;
        }
    }
}
