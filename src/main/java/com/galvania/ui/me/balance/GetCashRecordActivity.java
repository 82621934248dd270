/*
 * Paged list of past withdrawals for the type extra from the launching intent. A refresh resets
 * page to 0, clears the shared list and reloads, while load-more requests the current page. Each
 * successful response is appended to the list the adapter displays. page advances only after a
 * non-empty response, so an empty one leaves the next load-more asking for the same page again.
 */
package com.galvania.ui.me.balance;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.GetCashRecordAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.GetCashRecordBean;
import com.galvania.databinding.ActivityGetCashRecordBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GetCashRecordActivity extends BaseActivity {
    private ActivityGetCashRecordBinding recordBinding;
    private GetCashRecordAdp recordAdp;
    /**
     * This is the same list instance the adapter reads, so it is changed in place and each change
     * is followed by notifyDataSetChanged.
     */
    private List<GetCashRecordBean> beans = new ArrayList<>();
    private int page = 0;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        recordBinding = DataBindingUtil.setContentView(this, R.layout.activity_get_cash_record);
        recordBinding.getCashRecordBack.setOnClickListener(view -> finish());

        recordAdp = new GetCashRecordAdp(beans);
        recordBinding.getCashRecordRv.setLayoutManager(new LinearLayoutManager(context));
        recordBinding.getCashRecordRv.setAdapter(recordAdp);

        recordBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The list is cleared and the adapter notified before the request, so old rows
                // disappear while the first page loads.
                page = 0;
                beans.clear();
                recordAdp.notifyDataSetChanged();
                initDate();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                initDate();
            }
        });
        recordBinding.pullLayout.autoRefresh();
    }

    private void initDate() {
        NetService.create(context)
                .get()
                .addUrl("https://api.wallet.example/app/withdrawal/list")
                .addHeaderToken()
                .addParam("type", getIntent().getStringExtra("type"))
                .addParam("pageSize", 10)
                .addParam("currentPage", page)
                .execute(new NetCallbackBase<List<GetCashRecordBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String msg, List<GetCashRecordBean> data) {
                        super.onResult(isSuccess, msg, data);
                        // page still equals the requested page here because it is incremented
                        // afterwards, so 0 tells the layout that the first page finished loading.
                        recordBinding.pullLayout.stopRefreshOrLoad(page == 0, isSuccess);
                        if (isSuccess) {
                            beans.addAll(data);
                            recordAdp.notifyDataSetChanged();
                            if (data.size() > 0)
                                page++;
                        }

                    }
                }, new TypeToken<List<GetCashRecordBean>>() {
                });
    }

    @Override
    public void onClick(View v) {

    }
}
