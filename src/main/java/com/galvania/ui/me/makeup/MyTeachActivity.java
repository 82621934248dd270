/*
 * Lists the dresser's uploaded tutorial videos in pages of 10, using pull-to-refresh and
 * load-more, and opens a video's detail on tap. The upload button is gated by the videoAllowable
 * extra. Each onResume calls autoRefresh, which goes through onRefresh to reset the page and the
 * list before initData runs. Load-more calls initData with the current page. The adapter and the
 * network callback share the single myTeachBeans list.
 */
package com.galvania.ui.me.makeup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.MyTeachAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.MyTeachBean;
import com.galvania.databinding.ActivityMyTeachBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.home.VideoDetailsAty;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的教程
 */
public class MyTeachActivity extends BaseActivity {
    private ActivityMyTeachBinding teachBinding;
    private MyTeachAdp adp;
    /**
     * A videoAllowable of 0, which is also the value when the extra is absent, blocks uploads.
     * page is the index of the next page to request: it starts at 0 and grows only after a
     * non-empty page arrives.
     */
    private int videoAllowable, page = 0;
    /**
     * Records which gesture started the current request, so the callback ends the matching
     * indicator.
     */
    private boolean refreshing;
    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll rather than replaced.
     */
    private List<MyTeachBean> myTeachBeans = new ArrayList<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        teachBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_teach);
        videoAllowable = getIntent().getIntExtra("videoAllowable", 0);
        teachBinding.myTeachBack.setOnClickListener(view -> finish());
        teachBinding.myTeachUpdate.setOnClickListener(view -> {
            if (videoAllowable == 0) {
                // The toast tells the user that their beauty advisor level is too low to upload
                // videos.
                ToastUtil.showShort(context, "美丽顾问等级不足，不能上传视频");
            } else {
                startActivity(new Intent(this, UpdateVideoActivity.class));
            }
        });
        adp = new MyTeachAdp(myTeachBeans);
        teachBinding.myTeachRv.setLayoutManager(new LinearLayoutManager(context));
        teachBinding.myTeachRv.setAdapter(adp);
        teachBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting the page and clearing the list before the request makes page 0 replace
                // the old rows instead of being appended to them.
                page=0;
                refreshing = true;
                myTeachBeans.clear();
                adp.notifyDataSetChanged();
                initData();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is left as it is, so the request asks for the page after the last one
                // that loaded.
                refreshing = false;
                initData();
            }
        });
        adp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position indexes myTeachBeans, which is the same list the adapter displays.
                startActivity(new Intent(context, VideoDetailsAty.class).putExtra("id", myTeachBeans.get(position).getId()));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads from page 0 after returning from upload or
        // detail screens.
        teachBinding.pullLayout.autoRefresh();
    }

    /**
     * 加载列表数据
     */
    private void initData() {
        NetService.create(context).get()
                .addUrl("https://api.makeup.example/app/user/dresser-video/dresser-video-list")
                .addHeaderToken()
                .addParam("currentPage", page)
                .addParam("pageSize", 10)
                .execute(new NetCallbackBase<List<MyTeachBean>>() {
                    @Override
                    public void onResult(boolean isOk, String jsonStr, List<MyTeachBean> myTeachBeans1) {
                        super.onResult(isOk, jsonStr, myTeachBeans1);
                        // refreshing tells the layout whether a refresh or a load-more has ended.
                        teachBinding.pullLayout.stopRefreshOrLoad(refreshing, isOk);
                        // An empty or failed page leaves page unchanged. For example, after two
                        // full pages page is 2; load-more then asks for currentPage 2, and if that
                        // comes back empty the next load-more asks for 2 again.
                        if (isOk && myTeachBeans1 != null && myTeachBeans1.size() > 0) {
                            myTeachBeans.addAll(myTeachBeans1);
                            adp.notifyDataSetChanged();
                            page++;
                        }
                    }
                }, new TypeToken<List<MyTeachBean>>() {
                });
    }

    @Override
    public void onClick(View view) {

    }
}
