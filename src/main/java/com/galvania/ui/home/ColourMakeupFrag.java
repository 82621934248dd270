/*
 * Shows a two-column, paged product list for one front category (the "type" argument) under an
 * advert banner, with sales, price and brand filters above it. Every list request goes through
 * getNavigateList, which reads the shared sort, order, screenMap and pages fields. Each filter
 * action resets pages to 0 first, so the next response replaces the list instead of appending to
 * it. Pull-to-refresh reloads the first page and the banner, while load-more asks for the page
 * held in pages. Banner adverts are kept in homeItemSelectBeans so a tapped page can open a web
 * link or a product by its position.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.SearchResultsAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.SearchResultsBean;
import com.galvania.bean.HomeItemSelectBean;
import com.galvania.databinding.FragmentColourmakeupBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.Constant;
import com.galvania.ui.comm.WebViewAty;
import com.galvania.utils.AppUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.ScreeningPopu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColourMakeupFrag extends BaseFragment implements View.OnClickListener {
    FragmentColourmakeupBinding colourmakeupBinding;
    List<SearchResultsBean> colourMakeupBeanList;
    SearchResultsAdp colourMakeupAdp;
    /**
     * pages is the next page to request, starting at 0, and it grows only when a page comes back
     * non-empty. type is the category id, read in onResume.
     */
    private int pages = 0, type;
    private ScreeningPopu screeningPopu;
    /**
     * Brand filter parameters from ScreeningPopu; they are added to every list request while
     * non-empty, and they keep the brand label red.
     */
    private Map<String, String> screenMap = new HashMap<>();
    /**
     * sort and order start as best-selling first.
     */
    private String sort = "soldCount";
    private String order = "desc";
    /**
     * Price-sort toggle: 0 means the next price tap sorts descending, and 1 means it sorts
     * ascending.
     */
    private int activePrice = 0;
    /**
     * Banner adverts in page order; a tapped banner page looks up its advert here by position.
     */
    List<HomeItemSelectBean> homeItemSelectBeans;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        colourmakeupBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_colourmakeup, viewGroup, false);
        return colourmakeupBinding.getRoot();
    }

    @Override
    public void viewCreated(View view, Bundle bundle) {
        colourMakeupBeanList = new ArrayList<>();
        homeItemSelectBeans = new ArrayList<>();
        colourmakeupBinding.tvColourmakeupPrice.setOnClickListener(this);
        colourmakeupBinding.tvColourmakeupSales.setOnClickListener(this);
        colourmakeupBinding.tvBrandScreening.setOnClickListener(this);
        // The adapter holds the same list that getNavigateList clears and fills, so
        // notifyDataSetChanged is enough to redraw it.
        colourMakeupAdp = new SearchResultsAdp(colourMakeupBeanList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.height56));
        colourmakeupBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh restarts at the first page and reloads the banner; load-more keeps pages
                // as it is, so the next page is appended.
                pages = 0;
                getNavigateList();
                getBanner();
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                getNavigateList();
            }
        });
        colourmakeupBinding.colourMakeRecycle.setHasFixedSize(true);
        colourmakeupBinding.colourMakeRecycle.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        colourmakeupBinding.colourMakeRecycle.setLayoutManager(gridLayoutManager);
        colourmakeupBinding.colourMakeRecycle.setAdapter(colourMakeupAdp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume before the refresh, because both requests send type as the category
        // id.
        type = getArguments().getInt("type");
        colourmakeupBinding.pullLayout.autoRefresh();
    }

    private void initBunner(List<HomeItemSelectBean> data) {
        List<String> lists = new ArrayList<>();
        // Keeps the list for tap lookups. getBanner passes homeItemSelectBeans itself, so the URLs
        // collected below line up with it index by index.
        this.homeItemSelectBeans = data;
        for (HomeItemSelectBean bean : data) {
            lists.add(bean.getPicUrl());
        }
        ViewGroup.LayoutParams vl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Constant.height5);
        colourmakeupBinding.bunnerColourmakeLayout.setLayoutParams(vl);
        colourmakeupBinding.bunnerColourmakeLayout.setPages(new CBViewHolderCreator<ColourMakeupFrag.NetworkImageHolderView>() {
            @Override
            public ColourMakeupFrag.NetworkImageHolderView createHolder() {
                return new ColourMakeupFrag.NetworkImageHolderView();
            }
        }, lists).setPageIndicator(new int[]{R.drawable.shouye_lunbo_50, R.drawable.shouye_lunbo_90}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // Turning starts again on every banner reload, and onPause stops it.
        colourmakeupBinding.bunnerColourmakeLayout.startTurning(3000);
    }

    @Override
    public void onClick(View view) {
        // setCompoundDrawables draws with bounds that are already set, so all three icons are
        // sized to filter_default's minimum size and swapping them keeps the label's layout.
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.filter_default);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawableUp = ContextCompat.getDrawable(mContext, R.drawable.icon_shuangjiantou_shang);
        drawableUp.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        Drawable drawableDown = ContextCompat.getDrawable(mContext, R.drawable.icon_shuangjiantou_xia);
        drawableDown.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        switch (view.getId()) {
            case R.id.tv_colourmakeup_sales:
                // Ignores rapid repeat taps so that one tap sends one request.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                sort = "soldCount";
                order = "desc";
                colourmakeupBinding.tvColourmakeupSales.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_e73036));
                colourmakeupBinding.tvColourmakeupPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                // The brand label stays red while a brand filter is active.
                if (screenMap.size() == 0) {
                    colourmakeupBinding.tvBrandScreening.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                // Price goes back to the neutral icon and the toggle to 0, so the next price tap
                // starts with descending order.
                colourmakeupBinding.tvColourmakeupPrice.setCompoundDrawables(null, null, drawable, null);
                activePrice = 0;
                pages = 0;
                getNavigateList();
                break;
            case R.id.tv_colourmakeup_price:
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                sort = "marketPrice";
                colourmakeupBinding.tvColourmakeupSales.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                colourmakeupBinding.tvColourmakeupPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_e73036));
                if (screenMap.size() == 0) {
                    colourmakeupBinding.tvBrandScreening.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                }
                // Worked example: the first tap sets activePrice 1, desc and the up arrow; the
                // second sets 0, asc and the down arrow; the third repeats the first.
                if (activePrice == 0) {
                    activePrice = 1;
                    order = "desc";
                    colourmakeupBinding.tvColourmakeupPrice.setCompoundDrawables(null, null, drawableUp, null);
                } else if (activePrice == 1) {
                    order = "asc";
                    activePrice = 0;
                    colourmakeupBinding.tvColourmakeupPrice.setCompoundDrawables(null, null, drawableDown, null);
                }
                // Each sort change restarts at page 0, so the response replaces the list.
                pages = 0;
                getNavigateList();

                break;
            case R.id.tv_brand_screening:
                // Opening the filter resets sorting to best-selling, as the sales tab does, before
                // the popup opens with the current screenMap.
                activePrice = 0;
                sort = "soldCount";
                order = "desc";
                colourmakeupBinding.tvColourmakeupPrice.setCompoundDrawables(null, null, drawable, null);
                colourmakeupBinding.tvBrandScreening.setTextColor(ContextCompat.getColor(mContext, R.color.color_red_e73036));
                colourmakeupBinding.tvColourmakeupPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                colourmakeupBinding.tvColourmakeupSales.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                screeningPopu = new ScreeningPopu(getActivity(), screenMap);
                screeningPopu.showScreeningPopuRight(view);
                // Clearing in the popup empties screenMap in place without sending a request.
                screeningPopu.setClearHistoryMap(() -> screenMap.clear());
                screeningPopu.setOnPopListener((map, brandName, p) -> {
                    // The popup's map replaces screenMap and the list reloads from page 0 with it.
                    screenMap = map;
                    pages = 0;
                    getNavigateList();
                });
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-advance while the fragment is paused; a later banner reload through
        // initBunner starts it again.
        if (colourmakeupBinding.bunnerColourmakeLayout.isTurning()) {
            colourmakeupBinding.bunnerColourmakeLayout.stopTurning();
        }
    }

    private void getBanner() {
        // Requests the adverts for banner position 2 of this category.
        NetService.create(mContext).get().addUrl("https://api.shop.example/public/advert/index").addParam("position", "2").addParam("categoryId", String.valueOf(type)).execute(new NetCallbackBase<List<HomeItemSelectBean>>() {
            @Override
            public void onResult(boolean success, String message, List<HomeItemSelectBean> data) {
                super.onResult(success, message, data);
                if (success) {
                    // An empty or null advert list hides the banner, and homeItemSelectBeans is
                    // cleared in either case.
                    colourmakeupBinding.bunnerColourmakeLayout.setVisibility((data != null && data.size() > 0) ? View.VISIBLE : View.GONE);
                    homeItemSelectBeans.clear();
                    if (data != null && data.size() > 0) {
                        homeItemSelectBeans.addAll(data);
                        initBunner(homeItemSelectBeans);
                    }
                }
            }
        }, new TypeToken<List<HomeItemSelectBean>>() {
        });
    }

    private void getNavigateList() {
        NetService netService = NetService.create(mContext).get().addUrl("https://api.shop.example/public/navigate/front");
        if (screenMap != null && screenMap.size() > 0) {
            // Brand filter parameters go in first, followed by the fixed parameters.
            netService.addParam(screenMap);
        }
        netService.addParam("frontCategoryId", String.valueOf(type)).addParam("currentPage", String.valueOf(pages)).addParam("pageSize", "10").addParam("sort", sort).addParam("order", order);
        netService.execute(new NetCallbackBase<List<SearchResultsBean>>() {
            @Override
            public void onResult(boolean success, String message, List<SearchResultsBean> data) {
                super.onResult(success, message, data);
                // pages == 0 marks a first-page request, which tells the layout to end a refresh
                // rather than a load-more.
                colourmakeupBinding.pullLayout.stopRefreshOrLoad(pages == 0, success);
                if (success) {
                    if (pages == 0) {
                        // Only a first-page response replaces the list; later pages are appended.
                        colourMakeupBeanList.clear();
                    }
                    if (data.size() > 0) {
                        // pages advances only on a non-empty page, so after an empty page the next
                        // load-more asks for the same page again.
                        pages++;
                        colourMakeupBeanList.addAll(data);
                    }
                    colourMakeupAdp.notifyDataSetChanged();
                    // The empty view shows only when the first page came back empty. For example,
                    // a refresh that returns 0 items leaves pages at 0 and shows it, while 10
                    // items set pages to 1 and hide it.
                    colourmakeupBinding.colourmakeupRelative.setVisibility(pages == 0 && data.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }, new TypeToken<List<SearchResultsBean>>() {
        });
    }

    private class NetworkImageHolderView implements Holder<String> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            imageView.setImageResource(R.drawable.ico_default_720_320);
            ImageUtil.displayImagess(getContext(), imageView, data);
            imageView.setOnClickListener(view -> {
                // position is the banner page index, which matches homeItemSelectBeans because the
                // URLs were built from that list in order.
                HomeItemSelectBean homeItemSelectBean = homeItemSelectBeans.get(position);
                // Type 2 opens the link in WebViewAty and type 3 opens the product detail; any
                // other type does nothing.
                switch (homeItemSelectBean.getType()) {
                    case 2:
                        //链接
                        startActivity(new Intent(mContext, WebViewAty.class).putExtra("title", homeItemSelectBean.getTitle()).putExtra("url", homeItemSelectBean.getLinkUrl()));
                        break;
                    case 3:
                        //商品
                        startActivity(new Intent(mContext, NewShopDetailAty.class).putExtra("productId", homeItemSelectBean.getProductId()));
                        break;
                }
            });
        }
    }
}
