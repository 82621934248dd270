package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.MakeupTutorialAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.TopMakeupTutorialBean;
import com.galvania.databinding.ActivityMakeupTutorialBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.widget.MAkeUpScreeningPopu;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of makeup videos, with a popup for filtering by category.
 */
public class MakeupTutorialAty extends BaseActivity implements  MAkeUpScreeningPopu.OnPopWindowClickListener {

    ActivityMakeupTutorialBinding makeupTutorialBinding;
    List<TopMakeupTutorialBean> makeupTutorialBeanList;
    MakeupTutorialAdp makeupTutorialAdp;

    private String categoryId = "";

    MAkeUpScreeningPopu mAkeUpScreeningPopu;

    /**
     * Zero-based number of the next page to request.
     */
    private int page = 0;



    @Override
    public void onCreates(Bundle savedInstanceState) {
        makeupTutorialBinding = DataBindingUtil.setContentView(this, R.layout.activity_makeup_tutorial);
        makeupTutorialBinding.ivMakeupTutorialBack.setOnClickListener(this);
        makeupTutorialBinding.makeupScreen.setOnClickListener(this::onClick);
        makeupTutorialBeanList = new ArrayList<>();
        makeupTutorialAdp = new MakeupTutorialAdp(makeupTutorialBeanList);
        makeupTutorialBinding.conRecycleview.setLayoutManager(new LinearLayoutManager(this));
        makeupTutorialBinding.conRecycleview.setAdapter(makeupTutorialAdp);
        makeupTutorialBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh clears the category filter as well as returning to the first page.
                page = 0;
                categoryId = "";
                getMakeupVideo();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getMakeupVideo();
            }
        });
        makeupTutorialAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(context, VideoDetailsAty.class)
                        .putExtra("id", makeupTutorialBeanList.get(position).getId()));
            }
        });
        getMakeupVideo();
    }

    private void getMakeupVideo() {
        NetService.create(context).get().addUrl("https://api.mall.example/public/dresser-video/list")
                .addParam("currentPage", page)
                .addParam("pageSize", "10")
                .addParam("categoryId", categoryId)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<TopMakeupTutorialBean>>() {
                    @Override
                    public void onResult(boolean success, String msg, List<TopMakeupTutorialBean> topTutorialBeanList) {
                        super.onResult(success, msg, topTutorialBeanList);
                        // page still holds the requested page here, so page 0 is reported as a
                        // refresh and any other page as a load-more.
                        makeupTutorialBinding.pullLayout.stopRefreshOrLoad(page == 0, success);
                        // The first page replaces the list even when the request fails, which
                        // leaves the list empty.
                        if (page == 0) {
                            makeupTutorialBeanList.clear();
                            makeupTutorialAdp.notifyDataSetChanged();
                        }
                        if (success && topTutorialBeanList != null) {
                            makeupTutorialBeanList.addAll(topTutorialBeanList);
                            makeupTutorialAdp.notifyDataSetChanged();
                            // The page number advances only after a non-empty page, so a load-more
                            // past the end requests the same page again.
                            if (topTutorialBeanList.size() > 0) {
                                ++page;
                            }
                        }
                    }
                }, new TypeToken<List<TopMakeupTutorialBean>>() {
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_makeup_tutorial_back:
                finish();
                break;
            case R.id.makeup_screen:
                mAkeUpScreeningPopu = new MAkeUpScreeningPopu(this, this);
                mAkeUpScreeningPopu.showScreeningPopuRight(v);
                break;
        }
    }


    @Override
    public void onPopWindowClickListener(List list, boolean beenGreaa) {
        // Selected ids are joined with "-", so [3, 7, 9] gives "3-7-9". An empty selection keeps
        // the previous categoryId.
        for (int k = 0; k < list.size(); k++) {
            if (k == 0) {
                categoryId = String.valueOf(list.get(k));
            } else {
                categoryId += "-" + list.get(k);
            }
        }
        // A new filter restarts from the first page.
        page = 0;
        getMakeupVideo();
    }
}
