/*
 * Shows the user's after-sale requests as a pull-to-refresh, paged list. onResume asks the pull
 * layout to auto-refresh; a refresh resets page to 0 and loads, and a load-more loads the current
 * page. Each successful non-empty page is appended to the list shared with the adapter, replacing
 * it when page is 0. Tapping an item's detail opens the single-item or whole-order detail screen
 * depending on its rang.
 */
package com.galvania.ui.me.aftersale;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.AfterSaleAdapter;
import com.galvania.base.BaseActivity;
import com.galvania.bean.AfterSaleBean;
import com.galvania.databinding.ActivityAfterSaleListBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ListAfterSaleActivity extends BaseActivity {
    private ActivityAfterSaleListBinding afterSaleBinding;
    private AfterSaleAdapter afterSaleAdapter;
    private List<AfterSaleBean> afterSaleBeans = new ArrayList<>();
    /**
     * Zero-based page sent as currentPage. It advances only after a successful non-empty response,
     * so an empty or failed load-more asks for the same page next time.
     */
    private int page;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        afterSaleBinding = DataBindingUtil.setContentView(this, R.layout.activity_after_sale_list);
        afterSaleBinding.afterSaleBack.setOnClickListener(v -> finish());
        afterSaleAdapter = new AfterSaleAdapter(this, afterSaleBeans);
        afterSaleBinding.afterSaleRv.setLayoutManager(new LinearLayoutManager(this));
        afterSaleBinding.afterSaleRv.setAdapter(afterSaleAdapter);

        // The position indexes afterSaleBeans, the same list the adapter shows.
        afterSaleAdapter.setOnCheckDetailClick(pos -> {
            //单品
            if (afterSaleBeans.get(pos).getRang() == 2) {
                startActivity(new Intent(this, RefundDetailActivity.class)
                        .putExtra("refundNum", afterSaleBeans.get(pos).getRefundNum()));
            } else {
                //整单申请跳转
                startActivity(new Intent(this, RefundAllDetailActivity.class)
                        .putExtra("orderId", String.valueOf(afterSaleBeans.get(pos).getOrderId()))
                        .putExtra("refundNum", afterSaleBeans.get(pos).getRefundNum()));
            }
        });

        //刷新加载
        afterSaleBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Page is reset before loading so the response replaces the list instead of being
                // appended.
                page = 0;
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the list reloads after returning from a detail screen.
        afterSaleBinding.pullLayout.autoRefresh();
    }

    private void initData() {
        NetService.create(context)
                .post()
                .addUrl("https://api.shop.example/app/refund/order/refundList")
                .addHeaderToken()
                .addParam("pageSize", 10)
                .addParam("currentPage", page)
                .execute(new NetCallbackBase<List<AfterSaleBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<AfterSaleBean> data) {
                        super.onResult(success, msg, data);
                        // The loading indicator stops whatever the outcome: true for the first
                        // argument means a refresh, and success is passed through.
                        afterSaleBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                        if (success && data != null && data.size() > 0) {
                            // Only a non-empty page 0 clears the list, so a refresh that returns
                            // nothing keeps the old items. Example: page 0 brings 10 items and
                            // page becomes 1; a load-more bringing 4 gives 14 items and page 2.
                            if (page == 0) {
                                afterSaleBeans.clear();
                            }
                            afterSaleBeans.addAll(data);
                            afterSaleAdapter.notifyDataSetChanged();
                            page++;
                        }

                    }
                }, new TypeToken<List<AfterSaleBean>>() {
                });

    }

    @Override
    public void onClick(View v) {

    }

}
