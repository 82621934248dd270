/*
 * Lists the messages of one type, taken from the "type" extra with a default of 1, in pages of 15
 * inside a pull-to-refresh layout. A refresh clears the list and starts again from page 0, while
 * load-more appends the next page. The adapter and the item click handler share the same
 * msgDetailBeans list, so every change to it is followed by notifyDataSetChanged. "Read all" marks
 * the whole type as read on the server, then refreshes the list and clears the app badge.
 */
package com.galvania.ui.me.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.MsgDetailAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.ZfcApplication;
import com.galvania.bean.MsgDetailBean;
import com.galvania.databinding.ActivityMsgDetailBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailActivity extends BaseActivity {

    ActivityMsgDetailBinding msgDetailBinding;
    private MsgDetailAdp adp;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll and never replaced.
     */
    private List<MsgDetailBean> msgDetailBeans = new ArrayList<MsgDetailBean>();
    /**
     * Next zero-based page to request. It only advances when a non-empty page arrives.
     */
    private int page = 0;
    /**
     * Tells stopRefreshOrLoad whether the pull-down refresh or the load-more gesture is the one to
     * end.
     */
    private boolean refreshing;

    @Override
    public void onCreates(Bundle savedInstanceState) {

        msgDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_msg_detail);

        msgDetailBinding.msgDetailBack.setOnClickListener(v -> finish());

        msgDetailBinding.msgDetailTitle.setText(getIntent().getStringExtra("title"));

        msgDetailBinding.msgDetailRv.setLayoutManager(new LinearLayoutManager(context));

        adp = new MsgDetailAdp(msgDetailBeans, getIntent().getIntExtra("type", 1));

        msgDetailBinding.msgDetailRv.setAdapter(adp);

        // position indexes msgDetailBeans directly, which is valid because the adapter was built
        // on that list.
        adp.setOnRecyclerViewItemClickListener((view, position) -> {
            startActivity(new Intent(MsgDetailActivity.this, WebViewAty.class)
                    .putExtra("title", getIntent().getStringExtra("title"))
                    .putExtra("url", "https://api.shop.example/public/message-detail/" + msgDetailBeans.get(position).getId()));
        });

        msgDetailBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                page = 0;
                refreshing = true;
                // The list is cleared and the adapter notified before the request, so old rows
                // vanish at once and the adapter never points past the emptied list.
                msgDetailBeans.clear();
                adp.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // page is left unchanged, so load-more asks for the page after the last one that
                // returned data.
                refreshing = false;
                initData();
            }
        });

        msgDetailBinding.msgDetailReadAll.setOnClickListener(v -> {
            NetService.create(context).get()
                    .addUrl("https://api.shop.example/app/message/read-all")
                    .addHeaderToken()
                    .addParam("type", String.valueOf(getIntent().getIntExtra("type", 1)))
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean isSuccess, String errMsg, String bean) {
                            super.onResult(isSuccess, errMsg, bean);

                            if (isSuccess) {
                                // Reloading from page 0 shows the messages in their new read
                                // state. The app icon badge is then reset to 0.
                                msgDetailBinding.pullLayout.autoRefresh();
                                ZfcApplication.getInstance().setBadge(context, 0);
                            }
                        }
                    }, String.class);
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A refresh is started on every resume, so the list is rebuilt each time the screen
        // returns to the front.
        msgDetailBinding.pullLayout.autoRefresh();
    }

    private void initData() {

        NetService.create(context).get()
                .addUrl("https://api.shop.example/app/message/index")
                .addHeaderToken()
                .addParam("type", getIntent().getIntExtra("type", 1))
                .addParam("page", page)
                .addParam("size", 15)
                .execute(new NetCallbackBase<List<MsgDetailBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String errMsg, List<MsgDetailBean> bean) {
                        super.onResult(isSuccess, errMsg, bean);

                        // The refresh or load indicator is stopped on both success and failure.
                        msgDetailBinding.pullLayout.stopRefreshOrLoad(refreshing, isSuccess);
                        // The empty view appears only when the very first page comes back empty.
                        // An empty page 2 just means the end of the list, so the loaded rows stay
                        // visible and the empty view stays hidden.
                        msgDetailBinding.msgDetailEmpty.setVisibility(page == 0 && bean != null && bean.size() == 0 ? View.VISIBLE : View.GONE);

                        if (isSuccess && bean != null && bean.size() > 0) {
                            msgDetailBeans.addAll(bean);
                            // After pages 0 and 1 have loaded, page is 2. If page 2 comes back
                            // empty, page stays 2 and the next load-more asks for it again.
                            page++;
                        }

                        // The adapter is notified even on failure, so it reflects the cleared list
                        // after a failed refresh.
                        adp.notifyDataSetChanged();
                    }
                }, new TypeToken<List<MsgDetailBean>>() {});
    }
}
