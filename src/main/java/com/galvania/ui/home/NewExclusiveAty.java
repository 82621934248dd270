/*
 * Shows a paged product list from the new-zone endpoint, with a header bar that appears once the
 * header scrolls off and pull-to-refresh paging. onCreates wires the views, scroll listeners and
 * adapter, then sends the first request. getNewExclusive asks for page shopPage, and its callback
 * replaces or extends searchResultsBeanList, notifies the adapter and advances shopPage. Refresh
 * sets shopPage to 0 before requesting, which is how the callback tells a replace from an append.
 * Tapping a row opens the detail screen and closes this one.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.NewExclusiveAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.SearchResultsBean;
import com.galvania.databinding.ActivityNewExclusiveBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.StickyScrollViewCallbacks;
import com.galvania.widget.StickyScrollViewGlobalLayoutListener;

import java.util.ArrayList;
import java.util.List;

public class NewExclusiveAty extends BaseActivity {
    ActivityNewExclusiveBinding newExclusiveBinding;
    /**
     * Zero-based index of the next page to request; it only advances after a successful response,
     * so a failed load asks for the same page again.
     */
    private int shopPage = 0;
    NewExclusiveAdp newExclusiveAdp;
    /**
     * Passed to the adapter and also read by the item click handler to find the tapped row's id;
     * the callback changes it in place rather than replacing it.
     */
    List<SearchResultsBean> searchResultsBeanList;

    @Override
    public void onCreates(Bundle savedInstanceState) {
        newExclusiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_exclusive);
        searchResultsBeanList = new ArrayList<>();
        newExclusiveBinding.ivNewExclusiveBack.setOnClickListener(this);
        newExclusiveBinding.ivNewExclusivePhoto.setOnClickListener(this);

        StickyScrollViewCallbacks stickyScrollViewCallbacks
                = new StickyScrollViewCallbacks(newExclusiveBinding.newExclusiveLinear, newExclusiveBinding.newExclusiveLinears, newExclusiveBinding.scrollView);
        newExclusiveBinding.scrollView.addCallbacks(stickyScrollViewCallbacks);
        ViewTreeObserver vto = newExclusiveBinding.scrollView.getViewTreeObserver();
        StickyScrollViewGlobalLayoutListener stickyScrollViewGlobalLayoutListener
                = new StickyScrollViewGlobalLayoutListener(stickyScrollViewCallbacks);
        vto.addOnGlobalLayoutListener(stickyScrollViewGlobalLayoutListener);
        // Size-0 UNSPECIFIED specs let the header report its natural height before layout, so
        // height is known when the scroll listener below is created.
        int w = View.MeasureSpec.makeMeasureSpec
                (0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec
                (0, View.MeasureSpec.UNSPECIFIED);
        newExclusiveBinding.relativeHeard.measure(w, h); //头部布局
        int height = newExclusiveBinding.relativeHeard.getMeasuredHeight();
        newExclusiveBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bar is visible only once scrollY reaches the header height; with a 300px
                // header, scrollY 120 hides it and 300 shows it. The top-of-page branch gives the
                // same result as the final else.
                if (scrollY == 0) {//滑动到顶部看不见
                    newExclusiveBinding.newExclusiveLinear.setVisibility(View.GONE);
                } else if (scrollY >= height) { //滑动到顶部能看见
                    newExclusiveBinding.newExclusiveLinear.setVisibility(View.VISIBLE);
                } else {
                    newExclusiveBinding.newExclusiveLinear.setVisibility(View.GONE);
                }
            }
        });

        newExclusiveBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting to 0 makes the callback clear the old rows and report a refresh rather
                // than a load-more.
                shopPage = 0;
                getNewExclusive();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getNewExclusive();
            }
        });
        newExclusiveBinding.newExclusiveRecycle.setHasFixedSize(true); //item高度是否固定不变
        // With nested scrolling off, the outer scroll view does the scrolling and the list just
        // lays out its rows.
        newExclusiveBinding.newExclusiveRecycle.setNestedScrollingEnabled(false); //禁止滑动
        newExclusiveAdp = new NewExclusiveAdp(searchResultsBeanList);
        newExclusiveBinding.newExclusiveRecycle.setLayoutManager(new LinearLayoutManager(this));
        newExclusiveBinding.newExclusiveRecycle.setAdapter(newExclusiveAdp);
        newExclusiveAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                // The index is looked up in searchResultsBeanList, so the list must stay in step
                // with the adapter's rows.
                startActivity(new Intent(context, NewShopDetailAty.class)
                        .putExtra("productId", searchResultsBeanList.get(i).getId()));
                finish();
            }
        });
        getNewExclusive();
    }

    /**
     * 新人专享
     */
    private void getNewExclusive() {
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/product/new-zone")
                .addParam("page", String.valueOf(shopPage))
                .addParam("size", "10")
                .addParam("sort", "soldCount")
                .addParam("order", "desc")
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<SearchResultsBean>>() {
                    @Override
                    public void onResult(boolean success, String meg, List<SearchResultsBean> data) {
                        super.onResult(success, meg, data);
                        // shopPage still holds the requested page here because it is incremented
                        // afterwards, so shopPage == 0 means this response answers a refresh.
                        newExclusiveBinding.pullLayout.stopRefreshOrLoad(shopPage == 0, success);
                        if (success) {
                            if (shopPage == 0) searchResultsBeanList.clear();
                            // A successful response with a null body still notifies the adapter
                            // and advances the page.
                            if (data != null) searchResultsBeanList.addAll(data);
                            newExclusiveAdp.notifyDataSetChanged();
                            shopPage++;
                        }
                    }
                }, new TypeToken<List<SearchResultsBean>>() {
                });
    }


    /**
     * Receives clicks from the back and photo images registered in onCreates.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_new_exclusive_back:
                finish();
                break;
            case R.id.iv_new_exclusive_photo:
                ToastUtil.showShort(context, "新人礼包");
                break;
        }
    }

}
