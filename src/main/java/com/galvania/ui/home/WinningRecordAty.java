/*
 * Lists the user's lottery winning records in a paged pull-to-refresh list. The page field is sent
 * as currentPage: refresh resets it to 0, load-more increments it, then both call
 * getWinningRecordList, which requests 10 records at a time. A page-0 result replaces the list and
 * later pages append, using a list shared with the adapter.
 */
package com.galvania.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.WinningRecordAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.WinningRecordBean;
import com.galvania.databinding.ActivityWinningRecordLayoutBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WinningRecordAty extends BaseActivity {
    ActivityWinningRecordLayoutBinding activityWinningRecordLayoutBinding;
    WinningRecordAdp winningRecordAdp;
    List<WinningRecordBean> winningRecordBeanList;
    /**
     * Index of the page requested next; it is incremented before the load-more request is sent.
     */
    private int page = 0;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        activityWinningRecordLayoutBinding = DataBindingUtil.setContentView(this, R.layout.activity_winning_record_layout);
        activityWinningRecordLayoutBinding.ivWinningRecordBack.setOnClickListener(this::onClick);
        winningRecordBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        activityWinningRecordLayoutBinding.winningRecycle.setLayoutManager(linearLayoutManager);
        winningRecordAdp = new WinningRecordAdp(winningRecordBeanList);
        activityWinningRecordLayoutBinding.winningRecycle.setAdapter(winningRecordAdp);
        activityWinningRecordLayoutBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout view) {
                page = 0;
                getWinningRecordList();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout view) {
                page = page + 1;
                getWinningRecordList();
            }
        });
        getWinningRecordList();
    }

    private void getWinningRecordList() {
        NetService.create(context).get().addUrl("https://api.example/app/lotteryDrawRecord/showRecord")
                .addHeaderToken().addParam("pageSize", 10).addParam("currentPage", page)
                .addDefaultProgressing().execute(new NetCallbackBase<List<WinningRecordBean>>() {
            @Override
            public void onResult(boolean flag, String msg, List<WinningRecordBean> winningRecordBeans) {
                super.onResult(flag, msg, winningRecordBeans);
                // Ends the indicator before the result is checked; page == 0 tells it whether a
                // refresh or a load-more finished.
                activityWinningRecordLayoutBinding.pullLayout.stopRefreshOrLoad(page == 0, flag);
                // An empty result changes nothing, and because clearing happens inside this
                // branch, a refresh that returns no rows keeps the old ones on screen.
                if (flag && winningRecordBeans.size() > 0) {
                    if (page == 0)
                        winningRecordBeanList.clear();
                    winningRecordBeanList.addAll(winningRecordBeans);
                    winningRecordAdp.notifyDataSetChanged();
                }
            }
        }, new TypeToken<List<WinningRecordBean>>() {
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon simply closes the screen.
            case R.id.iv_winning_record_back:
                finish();
                break;
            default:
        }
    }
}
