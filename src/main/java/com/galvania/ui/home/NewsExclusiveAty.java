/*
 * Shows a paged list of new-zone products under an auto-turning advert banner, and lets the user
 * claim a coupon pack by tapping an image. onCreates binds the RecyclerView to
 * searchResultsBeanList through NewExclusiveAdp, then requests the first page and the banner.
 * Pull-to-refresh resets shopPage to 0 and requests both again; load-more requests only the next
 * page. The list callback uses shopPage to decide whether to replace or append, then advances it.
 * Banner clicks look up homeItemSelectBeans by page index, so that list must keep the same order
 * as the banner's pages.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.galvania.R;
import com.galvania.adapter.NewExclusiveAdp;
import com.galvania.base.BaseActivity;
import com.galvania.base.BaseQuickAdapter;
import com.galvania.bean.HomeItemSelectBean;
import com.galvania.bean.SearchResultsBean;
import com.galvania.databinding.ActivityNewsExclusiveBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.Constant;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsExclusiveAty extends BaseActivity {

    ActivityNewsExclusiveBinding activityNewsExclusiveBinding;
    /**
     * Zero-based index of the next page to request, sent as "page". It is set to 0 on refresh and
     * raised by one after each successful list response. For example, once the first load succeeds
     * it is 1, so load-more asks for page 1.
     */
    private int shopPage = 0;

    /**
     * The same list object is handed to NewExclusiveAdp, and item clicks index it by adapter
     * position. It is only cleared and appended to, never reassigned, so the adapter keeps seeing
     * the current data.
     */
    List<SearchResultsBean> searchResultsBeanList;
    NewExclusiveAdp newExclusiveAdp;
    /**
     * Banner entries that NetworkImageHolderView reads by page index on click. It starts as an
     * empty list so the first clear() in the banner callback has an object to work on.
     */
    List<HomeItemSelectBean> homeItemSelectBeans;

    @Override
    public void onCreates(Bundle savedInstanceState) {

        activityNewsExclusiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_exclusive);

        activityNewsExclusiveBinding.ivNewsExclusiveBack.setOnClickListener(this);

        searchResultsBeanList = new ArrayList<>();
        homeItemSelectBeans = new ArrayList<>();

        activityNewsExclusiveBinding.newsExclusiveRecycle.setHasFixedSize(true);
        activityNewsExclusiveBinding.newsExclusiveRecycle.setNestedScrollingEnabled(false);

        // The adapter gets the list instance itself; later updates change that list and then call
        // notifyDataSetChanged.
        newExclusiveAdp = new NewExclusiveAdp(searchResultsBeanList);
        activityNewsExclusiveBinding.newsExclusiveRecycle.setLayoutManager(new LinearLayoutManager(this));
        activityNewsExclusiveBinding.newsExclusiveRecycle.setAdapter(newExclusiveAdp);


        activityNewsExclusiveBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Resetting shopPage before both requests makes the list callback clear the old
                // items and report a refresh, not a load-more, to pullLayout.
                shopPage = 0;
                getNewsBanner();
                getNewExclusive();

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Uses the current shopPage, which the last success already advanced. A failed
                // load leaves it unchanged, so the next pull asks for the same page again.
                getNewExclusive();
            }
        });

        newExclusiveAdp.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                startActivity(new Intent(context, NewShopDetailAty.class).putExtra("type", 2).putExtra("productId", searchResultsBeanList.get(position).getId()));
            }
        });

        // shopPage is still 0 here, so the first response replaces the list and is reported to
        // pullLayout as a refresh.
        getNewExclusive();

        getNewsBanner();


        activityNewsExclusiveBinding.ivNewsExclusivePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends a POST with the token header. Only a successful result gives feedback
                // here: an analytics event and a short toast.
                NetService.create(context).post().addUrl("https://api.shop.example/app/coupon/new-zone")
                        .addHeaderToken()
                        .execute(new NetCallbackBase<String>() {
                            @Override
                            public void onResult(boolean isSuccess, String message, String result) {
                                super.onResult(isSuccess, message, result);
                                if (isSuccess) {
                                    MobclickAgent.onEvent(context, "ZFC15");
                                    ToastUtil.showShort(context, "礼包领取成功");

                                }

                            }
                        }, String.class);


            }
        });
    }


    // 获取新品专区轮播图
    private void getNewsBanner() {
        // Requests adverts for position "5". The result type comes from the TypeToken passed to
        // execute.
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/advert/index")
                .addParam("position", "5")
                .execute(new NetCallbackBase<List<HomeItemSelectBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, List<HomeItemSelectBean> homeItemSelectBeans) {
                        super.onResult(isSuccess, message, homeItemSelectBeans);
                        // Kept as it is, like the banner's pages, unless a successful, non-empty
                        // result replaces it.
                        if (isSuccess) {
                            // A null list changes nothing. An empty list puts a placeholder
                            // drawable behind the banner and keeps the previous entries.
                            if (homeItemSelectBeans != null) {
                                if (homeItemSelectBeans.size() == 0) {
                                    activityNewsExclusiveBinding.bunnerNewsexclusiveLayout.setBackground(getResources().getDrawable(R.drawable.zhanwei));
                                } else {
                                    // Empties the old list object, then points the field at the
                                    // new result. initBunner assigns that same list again, so
                                    // clicks and pages stay in step.
                                    NewsExclusiveAty.this.homeItemSelectBeans.clear();
                                    NewsExclusiveAty.this.homeItemSelectBeans = homeItemSelectBeans;
                                    initBunner(NewsExclusiveAty.this.homeItemSelectBeans);
                                }

                            }
                        }
                    }
                }, new TypeToken<List<HomeItemSelectBean>>() {
                });
    }

    /**
     * Builds the URL list in the same order as the entries, so page i shows
     * homeItemSelectBeans.get(i). It then sets the size, pages and indicator icons, and starts
     * turning.
     */
    private void initBunner(List<HomeItemSelectBean> homeItemSelectBeans) {
        List<String> timeImgList = new ArrayList<>();
        this.homeItemSelectBeans = homeItemSelectBeans;

        for (HomeItemSelectBean homeItemSelectBean : homeItemSelectBeans) {

            timeImgList.add(homeItemSelectBean.getPicUrl());
        }

        // The banner fills the parent width, and its height is taken from Constant.height5.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, Constant.height5);
        activityNewsExclusiveBinding.bunnerNewsexclusiveLayout.setLayoutParams(layoutParams);
        activityNewsExclusiveBinding.bunnerNewsexclusiveLayout.setPages(
                new CBViewHolderCreator<NetworkImageHolderView>() {
                    @Override
                    public NetworkImageHolderView createHolder() {
                        return new NetworkImageHolderView();
                    }
                }, timeImgList)
                .setPageIndicator(new int[]{R.drawable.shouye_lunbo_50, R.drawable.shouye_lunbo_90})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Turns pages every 3000 ms. Only initBunner starts turning, and onPause stops it.
        activityNewsExclusiveBinding.bunnerNewsexclusiveLayout.startTurning(3000);

    }

    //banner
    public class NetworkImageHolderView implements Holder<String> {
        /**
         * One ImageView per holder. createView creates it, and UpdateUI reuses it, so createView
         * must run first.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, int position, String data) {
            // Shows the default drawable first, then ImageUtil loads the URL into the same view.
            imageView.setImageResource(R.drawable.ico_default_720_320);
            ImageUtil.displayImagess(context, imageView, data);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the banner page index, which matches the order of timeImgList
                    // built in initBunner.
                    HomeItemSelectBean homeItemSelectBean = homeItemSelectBeans.get(position);
                    // Type 2 opens a web page with the entry's title and link. Type 3 opens
                    // product details. Any other type does nothing.
                    switch (homeItemSelectBean.getType()) {
                        case 2:
                            startActivity(new Intent(context, WebViewAty.class).putExtra("title", homeItemSelectBean.getTitle()).putExtra("url", homeItemSelectBean.getLinkUrl()));
                            break;

                        case 3:
                            startActivity(new Intent(context, NewShopDetailAty.class).putExtra("productId", homeItemSelectBean.getProductId()));
                            break;
                    }
                }
            });
        }
    }
    // banner end

    @Override
    public void onPause() {
        super.onPause();
        // Calls stopTurning only while the banner is turning.
        if (activityNewsExclusiveBinding.bunnerNewsexclusiveLayout.isTurning()) {
            //结束轮播
            activityNewsExclusiveBinding.bunnerNewsexclusiveLayout.stopTurning();
        }

    }

    // 新品限时优惠列表
    private void getNewExclusive() {
        // Asks for 10 items on page shopPage, sorted by soldCount in descending order, with the
        // default progress indicator.
        NetService.create(context).get()
                .addUrl("https://api.shop.example/public/product/new-zone")
                .addParam("page", String.valueOf(shopPage))
                .addParam("size", "10")
                .addParam("sort", "soldCount")
                .addParam("order", "desc")
                .addDefaultProgressing()
                .execute(new NetCallbackBase<List<SearchResultsBean>>() {
                    @Override
                    public void onResult(boolean isSuccess, String message, List<SearchResultsBean> searchResultsBeen) {
                        super.onResult(isSuccess, message, searchResultsBeen);
                        // Runs before the page counter moves, so shopPage == 0 still tells whether
                        // this response answers a refresh.
                        activityNewsExclusiveBinding.pullLayout.stopRefreshOrLoad(shopPage == 0, isSuccess);
                        if (isSuccess) {
                            // Page 0 replaces the list, and later pages append. Example: a refresh
                            // clears the list, adds 10 items and sets shopPage to 1; a load-more
                            // then appends page 1 and sets shopPage to 2.
                            if (shopPage == 0) {
                                searchResultsBeanList.clear();
                            }
                            // A null body still counts as success, so the adapter is notified and
                            // shopPage still advances.
                            if (!(searchResultsBeen == null)) {
                                searchResultsBeanList.addAll(searchResultsBeen);
                            }

                            newExclusiveAdp.notifyDataSetChanged();
                            shopPage++;
                        }

                    }
                }, new TypeToken<List<SearchResultsBean>>() {
                });
    }


    @Override
    public void onClick(View view) {
        // Only the back icon registers this activity as its click listener.
        switch (view.getId()) {
            case R.id.iv_news_exclusive_back:
                finish();
                break;
        }

    }
}
