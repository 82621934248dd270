/*
 * Shows a paged list of customer appointments filtered by a status chosen in a radio group, with
 * pull-to-refresh and load-more, and a tap opens PreOrderDetaiActivity. A change of filter calls
 * autoRefresh, and onRefresh then resets the page and clears the list. Before each request
 * initData cancels the previous one by its tag and then increments the tag, so each new list
 * request replaces the one before it. The adapter and the callback share the date list.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.MakeupPreOrderAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.PreOrderBean;
import com.galvania.databinding.ActivityPreOrderListBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PreOrderListActivity extends BaseActivity {
    public ActivityPreOrderListBinding preOrderListBinding;
    private MakeupPreOrderAdp preOrderAdp;
    /**
     * The adapter holds this same list, so it is changed only in place.
     */
    private List<PreOrderBean> date = new ArrayList<>();
    /**
     * A status of 2 matches the initial "all" button. httpTag identifies the newest list request
     * so that it can be cancelled later.
     */
    private int page = 0, status = 2, httpTag = 0;
    private boolean refreshing;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        preOrderListBinding = DataBindingUtil.setContentView(this, R.layout.activity_pre_order_list);
        preOrderListBinding.preOrderBack.setOnClickListener(view -> finish());
        preOrderAdp = new MakeupPreOrderAdp(date);
        preOrderListBinding.rvPreOrder.setLayoutManager(new LinearLayoutManager(context));
        preOrderListBinding.rvPreOrder.setAdapter(preOrderAdp);
        // The tapped row's id is passed to the detail screen, which fetches that appointment.
        preOrderAdp.setOnRecyclerViewItemClickListener((itemView, position) -> startActivity(new Intent(this, PreOrderDetaiActivity.class).putExtra("id", date.get(position).getId())));
        preOrderListBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 0;
                refreshing = true;
                date.clear();
                preOrderAdp.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                refreshing = false;
                initData();
            }
        });
        // The first load runs here in onCreates rather than in onResume, so returning to this
        // screen does not reload the list.
        preOrderListBinding.pullLayout.autoRefresh();

        preOrderListBinding.rgPreOrderAll.setOnCheckedChangeListener((radioGroup, id) -> {
            // The buttons map to status codes as follows: "finish" sends 4, "wait" sends 3, and
            // "all" sends 2.
            switch (id) {
                case R.id.btn_pre_order_finish:
                    status = 4;
                    break;
                case R.id.btn_pre_order_wait:
                    status = 3;
                    break;
                case R.id.btn_pre_order_all:
                    status = 2;
                    break;
            }
            // The refresh restarts at page 0 with the new status, so rows from the old filter are
            // cleared first.
            preOrderListBinding.pullLayout.autoRefresh();
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * 加载列表数据
     */
    private void initData() {
        // Cancels the request carrying the current tag before numbering the new one. For example,
        // if request 3 is in flight, switching the filter cancels 3 and sends 4.
        NetService.create(this).cancelHttp(httpTag);
        httpTag++;
        NetService.create(context).get().addUrl("https://api.makeup.example/app/dresser/appointment/userApplyList")
                .addHeaderToken()
                .addParam("status", status)
                .addParam("currentPage", page)
                .addParam("pageSize", 10)
                .addTag(httpTag)
                .execute(new NetCallbackBase<List<PreOrderBean>>() {
                    @Override
                    public void onResult(boolean isOk, String jsonStr, List<PreOrderBean> preOrderBeans) {
                        super.onResult(isOk, jsonStr, preOrderBeans);
                        // Ends the refresh or the load-more indicator, whichever started this
                        // request.
                        preOrderListBinding.pullLayout.stopRefreshOrLoad(refreshing, isOk);
                        if (isOk) {
                            // Rows are appended, even when the list is empty. page advances only
                            // when the response has at least one item, so after an empty page the
                            // next load-more asks for the same page again.
                            date.addAll(preOrderBeans);
                            preOrderAdp.notifyDataSetChanged();
                            if (preOrderBeans.size() > 0) {
                                page++;
                            }
                        }
                    }
                }, new TypeToken<List<PreOrderBean>>() {
                });
    }

}
