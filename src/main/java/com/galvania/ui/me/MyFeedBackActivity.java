/*
 * Lists the user's feedback entries with replies, loaded ten per page from the feed-back-list
 * endpoint and shown by MyFeedBackAdp. The pull layout drives loading: a refresh resets page and
 * clears the list, a load-more asks for the current page, and initDate advances page only after a
 * non-empty successful page. Reply clicks and the read-all handler go through read, which marks
 * one entry or every entry as read on the server and then updates that row or reloads the list.
 */
package com.galvania.ui.me;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.MyFeedBackAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.MyFeedBackBean;
import com.galvania.databinding.ActivityMyFeedBackBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFeedBackActivity extends BaseActivity {

    ActivityMyFeedBackBinding myFeedBackBinding;
    private MyFeedBackAdp adp;
    /**
     * Index of the next page to request, equal to the number of pages already appended.
     */
    private int page = 0;
    private List<MyFeedBackBean> myFeedBackBeans = new ArrayList<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {

        myFeedBackBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_feed_back);

        adp = new MyFeedBackAdp(myFeedBackBeans);
        myFeedBackBinding.myFeedbackRv.setLayoutManager(new LinearLayoutManager(this));
        myFeedBackBinding.myFeedbackRv.setAdapter(adp);
        adp.setOnReplyClick(new MyFeedBackAdp.ReplyClick() {
            @Override
            public void clicked(int position) {
                read(position);
            }
        });

        myFeedBackBinding.myFeedbackPl.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 0;
                myFeedBackBeans.clear();
                initDate();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                initDate();
            }
        });
        myFeedBackBinding.myFeedbackPl.autoRefresh();
    }

    private void initDate() {
        NetService.create(context).get().addUrl("https://api.shop.example/public/feed-back-list")
                .addHeaderToken()
                .addParam("pageSize","10")
                .addParam("currentPage",page)
                .execute(new NetCallbackBase<List<MyFeedBackBean>>() {
                    @Override
                    public void onResult(boolean success, String des, List<MyFeedBackBean> myFeedBackBeans) {
                        super.onResult(success, des, myFeedBackBeans);
                        // page is read before it is incremented, so page == 0 tells the layout
                        // that a refresh finished rather than a load-more; for example, the first
                        // response stops the refresh while page is still 0.
                        myFeedBackBinding.myFeedbackPl.stopRefreshOrLoad(page == 0, success);
                        // An empty or failed page returns without advancing page, so the next
                        // load-more asks for the same page again.
                        if (!success || myFeedBackBeans == null || myFeedBackBeans.size() <= 0)
                            return;

                        // The callback parameter shadows the field, hence the qualified name for
                        // the list the adapter holds.
                        MyFeedBackActivity.this.myFeedBackBeans.addAll(myFeedBackBeans);
                        adp.notifyDataSetChanged();
                        page++;
                    }
                }, new TypeToken<List<MyFeedBackBean>>() {
                });
    }

    // position -1 marks every reply as read
    private void read(int position) {
        NetService service = NetService.create(context)
                .post()
                .addUrl("https://api.shop.example/public/read-reply")
                .addHeaderToken();
        // Without an id parameter the request covers all replies; with one, the id comes from the
        // row at position in the current list.
        if (position != -1)
            service.addParam("id", String.valueOf(myFeedBackBeans.get(position).getId()));
        service.execute(new NetCallbackBase<String>() {
            @Override
            public void onResult(boolean success, String des, String data) {
                super.onResult(success, des, data);
                if (!success)
                    return;

                // A single read updates only that row, while read-all reloads the whole list
                // instead of flagging each row locally.
                if (position != -1) {
                    MyFeedBackActivity.this.myFeedBackBeans.get(position).setReplyRead(true);
                    adp.notifyItemChanged(position);
                } else {
                    myFeedBackBinding.myFeedbackPl.autoRefresh();
                }
            }
        },String.class);
    }

    @Override
    public void onClick(View view) {

    }

    public void readAll(View view) {
        read(-1);
    }

    public void finsh(View view) {
        finish();
    }
}
