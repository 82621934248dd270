/*
 * Shows product search results for a keyword passed in the intent, in a two-column grid with
 * pull-to-refresh and load-more paging. Two request paths fill one shared list: searchShop sorts
 * by sales or price, and searchPopuShop applies the filters returned by ScreeningPopu. The page,
 * sort, order, isScreening and filter fields carry state between taps, pulls and network
 * callbacks, so a pull repeats whichever mode was last chosen. Each callback clears the list only
 * when the page field is 0 and appends otherwise. It then shows either the empty-state image or
 * the grid, and notifies the adapter.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.galvania.R;
import com.galvania.adapter.SearchResultsAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.SearchResultsBean;
import com.galvania.databinding.ActivitySearchResultsBinding;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.tools.Constant;
import com.galvania.utils.AppUtils;
import com.galvania.utils.KeybordS;
import com.galvania.utils.SPutils;
import com.galvania.widget.PullToRefreshLayout;
import com.galvania.widget.ScreeningPopu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 搜索结果页 包含筛选排序
 *
 * **/
public class SearchResultsAty extends BaseActivity {
    /**
     * Binding for activity_search_results; every view on this screen is reached through it.
     */
    ActivitySearchResultsBinding searchResultsBinding;
    /**
     * Adapter over searchResultsBeanList; item clicks map the position back into that same list.
     */
    SearchResultsAdp searchResultsAdp;

    /**
     * Rows shown in the grid. The list is created once in onCreates and afterwards only cleared or
     * appended to, never reassigned, so notifyDataSetChanged is enough to redraw the adapter.
     */
    List<SearchResultsBean> searchResultsBeanList;
    /**
     * A new popup is created on each filter tap; the field keeps the latest one so onBackPressed
     * can destroy it.
     */
    ScreeningPopu screeningPopu;

    /**
     * Search keyword sent as the text parameter; it starts from the shopName extra and is replaced
     * by the IME search action.
     */
    private String shopName;
    /**
     * Price bounds from the last confirmed filter, reused when a pull repeats a filtered search.
     */
    private String minPeices, maxPrices;
    /**
     * Price tab toggle: 0 means the next price tap sorts desc, 1 means it sorts asc. The sales and
     * filter taps reset it to 0, so price starts descending after either of them.
     */
    private int SearchResultsPrice = 0;  /***点击价格排序的时*/
    /**
     * Zero-based page index. The callbacks read this field, not their page argument, to choose
     * between replacing and appending, so callers must set it before they request.
     */
    private int page = 0;
    /**
     * With these defaults the first load is sorted by sold count, highest first.
     */
    private String sort = "soldCount";
    private String order = "desc";
    /**
     * Set to true by the filter popup's confirm callback, and back to false by the price and
     * sales taps. While true, refresh and load more go through searchPopuShop with the stored
     * filter values.
     */
    private boolean isScreening = false;
    /**
     * Filter choices handed to ScreeningPopu and sent as query parameters; replaced by the map the
     * popup returns on confirm.
     */
    private Map<String, String> screenMap = new HashMap<>();

    @Override
    public void onCreates(Bundle savedInstanceState) {
        searchResultsBinding = (ActivitySearchResultsBinding) DataBindingUtil.setContentView(this, R.layout.activity_search_results);

        // The shopName extra is required here: its length is used next to put the cursor at the
        // end of the prefilled text.
        shopName = getIntent().getStringExtra("shopName");
        searchResultsBinding.searchResultsSearch.setText(shopName);
        searchResultsBinding.searchResultsSearch.setSelection(shopName.length());
        searchResultsBinding.searchResultsCancel.setOnClickListener(this);
        searchResultsBinding.tvSearchResultsScreening.setOnClickListener(this);
        searchResultsBinding.tvSearchResultsPrice.setOnClickListener(this);
        searchResultsBinding.tvSearchResultsSales.setOnClickListener(this);
        searchResultsBeanList = new ArrayList<>();

        searchResultsBinding.pullLayout.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Refresh goes back to page 0 so the callback clears the list before adding the
                // new rows.
                page = 0;
                if (isScreening) {
                    searchPopuShop(page, screenMap, minPeices, maxPrices);
                } else {
                    searchShop(page, sort, order);
                }
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page is incremented before the request, so the callback sees a non-zero page
                // and appends. For example, after pages 0 and 1 of size 10 the list holds 20
                // items, and the next pull asks for page 2.
                page++;
                if (isScreening) {
                    searchPopuShop(page, screenMap, minPeices, maxPrices);
                } else {
                    searchShop(page, sort, order);
                }
            }
        });
        // Each item cell gets the full width and a height of Constant.height56.
        searchResultsAdp = new SearchResultsAdp(searchResultsBeanList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Constant.height56));
        searchResultsBinding.searchResultsRecycle.setLayoutManager(new GridLayoutManager(context, 2));
        searchResultsBinding.searchResultsRecycle.setAdapter(searchResultsAdp);
        // position indexes searchResultsBeanList directly, and its id is passed as the productId
        // extra.
        searchResultsAdp.setOnRecyclerViewItemClickListener((view, position) -> {
            startActivity(new Intent(context, NewShopDetailAty.class)
                    .putExtra("productId", searchResultsBeanList.get(position).getId()));
        });
        // First load: page 0, soldCount, desc.
        searchShop(page, sort, order);
        searchResultsBinding.searchResultsSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The typed text replaces the keyword used by every later request, including pulls
                // and filter searches.
                shopName = searchResultsBinding.searchResultsSearch.getText().toString();
                // The page field is reset as well as the argument, so the callback replaces the
                // list. The current sort and order are kept, and this goes through searchShop
                // whatever isScreening holds.
                page = 0;
                searchShop(0, sort, order);
                KeybordS.closeKeybord(searchResultsBinding.searchResultsSearch, context);
                // Returning true consumes the search action; any other action falls through to the
                // default handling.
                return true;
            }
            return false;
        });
    }

    /**
     * Fetches one page of 10 products matching shopName, sorted by the sort field in the order
     * direction. The token header is sent only when an accessToken is stored. Both branches handle
     * the result the same way.
     */
    private void searchShop(int page, String sort, String order) {
        // The accessToken is read from SPutils with an empty-string default; an empty value sends
        // the request without addHeaderToken.
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            NetService.create(context)
                    .get()
                    .addUrl("https://api.shop.example/public/product/index")
                    .addParam("text", shopName)
                    .addParam("page", String.valueOf(page))
                    .addParam("size", "10")
                    .addParam("sort", sort)
                    .addParam("order", order)
                    .addDefaultProgressing()
                    .execute(new NetCallbackBase<List<SearchResultsBean>>() {
                        @Override
                        public void onResult(boolean isOk, String msg, List<SearchResultsBean> obj) {
                            super.onResult(isOk, msg, obj);
                            // This runs before the isOk check, so the refresh or load indicator
                            // also stops on failure; the first argument is true when the page
                            // field is 0.
                            searchResultsBinding.pullLayout.stopRefreshOrLoad(SearchResultsAty.this.page == 0, isOk);
                            // A failed call or a null body leaves the list and the views as they
                            // were.
                            if (isOk && obj != null) {
                                if (SearchResultsAty.this.page == 0) {
                                    searchResultsBeanList.clear();
                                }
                                if (obj.size() != 0) {
                                    searchResultsBeanList.addAll(obj);
                                }
                                // The check uses the whole list, not this response. An empty later
                                // page keeps the grid, while an empty page 0 shows
                                // searchEmptyImage and hides pullLayout.
                                if (searchResultsBeanList.size() == 0) {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.VISIBLE);
                                    searchResultsBinding.pullLayout.setVisibility(View.GONE);
                                } else {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.GONE);
                                    searchResultsBinding.pullLayout.setVisibility(View.VISIBLE);
                                }
                                searchResultsAdp.notifyDataSetChanged();
                            }
                        }
                    }, new TypeToken<List<SearchResultsBean>>() {
                    })
            ;
        } else {
            // Same parameters as the tokenless branch, with addHeaderToken added before them.
            NetService.create(context)
                    .get()
                    .addUrl("https://api.shop.example/public/product/index")
                    .addHeaderToken()
                    .addParam("text", shopName)
                    .addParam("page", String.valueOf(page))
                    .addParam("size", "10")
                    .addParam("sort", sort)
                    .addParam("order", order)
                    .addDefaultProgressing()
                    .execute(new NetCallbackBase<List<SearchResultsBean>>() {
                        @Override
                        public void onResult(boolean isOk, String msg, List<SearchResultsBean> obj) {
                            super.onResult(isOk, msg, obj);
                            searchResultsBinding.pullLayout.stopRefreshOrLoad(SearchResultsAty.this.page == 0, isOk);
                            if (isOk && obj != null) {
                                if (SearchResultsAty.this.page == 0) {
                                    searchResultsBeanList.clear();
                                }
                                if (obj.size() != 0) {
                                    searchResultsBeanList.addAll(obj);
                                }

                                if (searchResultsBeanList.size() == 0) {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.VISIBLE);
                                    searchResultsBinding.pullLayout.setVisibility(View.GONE);
                                } else {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.GONE);
                                    searchResultsBinding.pullLayout.setVisibility(View.VISIBLE);
                                }
                                searchResultsAdp.notifyDataSetChanged();
                            }
                        }
                    }, new TypeToken<List<SearchResultsBean>>() {
                    });

        }

    }

    @Override
    public void onClick(View view) {
        /***销量*/
        Drawable sales = ContextCompat.getDrawable(context, R.drawable.filter_default);
        // setCompoundDrawables draws with the bounds as set, so each drawable is sized before it
        // is attached; all three are built on every click, whatever view was tapped.
        sales.setBounds(0, 0, sales.getMinimumWidth(), sales.getMinimumHeight());
        /***价钱上*/
        Drawable priceUp = ContextCompat.getDrawable(context, R.drawable.icon_shuangjiantou_shang);
        // Both price icons take the sales drawable's minimum size, so the three icons fill the
        // same space.
        priceUp.setBounds(0, 0, sales.getMinimumWidth(), sales.getMinimumHeight());
        /***价钱下*/
        Drawable priceDown = ContextCompat.getDrawable(context, R.drawable.icon_shuangjiantou_xia);
        priceDown.setBounds(0, 0, sales.getMinimumWidth(), sales.getMinimumHeight());

        switch (view.getId()) {
            case R.id.search_results_cancel: /***取消*/
                finish();
                break;
            case R.id.tv_search_results_screening: /***筛选*/
                // The page field is reset so the confirm callback's page-0 request replaces the
                // list. The price tab's color, icon and toggle also return to their defaults, so a
                // later price tap starts at desc.
                page = 0;
                searchResultsBinding.tvSearchResultsPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                searchResultsBinding.tvSearchResultsSales.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                searchResultsBinding.tvSearchResultsScreening.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                searchResultsBinding.tvSearchResultsPrice.setCompoundDrawables(null, null, sales, null);
                SearchResultsPrice = 0;
                // The popup is given the current screenMap, so the previous choices carry into it.
                screeningPopu = new ScreeningPopu(this, screenMap);
                screeningPopu.showScreeningPopuRight(view);

                /**清空数据*/
                screeningPopu.setClearHistoryMap(() -> {
                    // Clears whichever map the activity holds at that moment, which after a
                    // confirm is the map the popup returned.
                    screenMap.clear();
                });

                /***确定后回调 */
                screeningPopu.setOnPopListener((screenMap, minPeices, maxPrices) -> {
                    isScreening = true;
                    this.screenMap = screenMap;
                    this.minPeices = minPeices;
                    this.maxPrices = maxPrices;
                    searchPopuShop(0, screenMap, minPeices, maxPrices);
                });
                break;
            case R.id.tv_search_results_price: /***筛选根据价格*/
                // A tap that AppUtils.isFastDoubleClick reports is ignored, so a quick double tap
                // cannot flip the sort twice.
                if (AppUtils.isFastDoubleClick()) {
                    break;
                } else {
                    this.page = 0;
                    this.sort = "marketPrice";
                    // Choosing price leaves filter mode, so later pulls go through searchShop with
                    // marketPrice.
                    this.isScreening = false;
                    searchResultsBinding.tvSearchResultsSales.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    searchResultsBinding.tvSearchResultsScreening.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    searchResultsBinding.tvSearchResultsPrice.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                    // Worked sequence: the first tap (toggle 0) sends desc with priceUp and sets
                    // 1. The second sends asc with priceDown and sets 0. The third is desc again.
                    if (SearchResultsPrice == 0) {
                        SearchResultsPrice = 1;
                        this.order = "desc";
                        searchResultsBinding.tvSearchResultsPrice.setCompoundDrawables(null, null, priceUp, null);
                        searchShop(0, sort, order);
                    } else if (SearchResultsPrice == 1) {
                        this.order = "asc";
                        SearchResultsPrice = 0;
                        searchResultsBinding.tvSearchResultsPrice.setCompoundDrawables(null, null, priceDown, null);
                        searchShop(0, sort, order);
                    }
                }
                break;
            case R.id.tv_search_results_sales: /***筛选根据销量*/
                if (AppUtils.isFastDoubleClick()) {
                    break;
                } else {
                    // Sales always sorts descending, and it resets the price toggle and icon so
                    // the next price tap starts at desc.
                    this.sort = "soldCount";
                    this.order = "desc";
                    this.page = 0;
                    this.isScreening = false;
                    searchResultsBinding.tvSearchResultsSales.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                    searchResultsBinding.tvSearchResultsPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    searchResultsBinding.tvSearchResultsScreening.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                    searchResultsBinding.tvSearchResultsPrice.setCompoundDrawables(null, null, sales, null);
                    SearchResultsPrice = 0;
                    searchShop(0, sort, order);
                }
                break;
            default:
                break;
        }
    }

    /*****************
     * 获取筛选数据*/
    private void searchPopuShop(int page, Map map, String minPrice, String MaxPrice) {

        // Fetches one page of 10 filtered products. Every map entry becomes a query parameter,
        // along with minPrice, maxPrice, text, page and size. No sort or order is sent. A
        // successful response with a null or empty body still updates the empty-state views; a
        // failed one leaves the list and the views as they were.
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {

            // No token stored: the filtered query goes out without the header.
            NetService.create(context)
                    .get()
                    .addUrl("https://api.shop.example/public/product/index")
                    .addParam(map)
                    .addParam("minPrice", minPrice)
                    .addParam("maxPrice", MaxPrice)
                    .addParam("text", shopName)
                    .addParam("page", String.valueOf(page))
                    .addParam("size", "10")
                    .addDefaultProgressing()
                    .execute(new NetCallbackBase<List<SearchResultsBean>>() {
                        @Override
                        public void onResult(boolean isOk, String msg, List<SearchResultsBean> obj) {
                            super.onResult(isOk, msg, obj);
                            // As in searchShop, the indicator stops before isOk is checked, and
                            // the page field decides between refresh and load.
                            searchResultsBinding.pullLayout.stopRefreshOrLoad(SearchResultsAty.this.page == 0, isOk);
                            // Unlike searchShop, only isOk gates this update, so a null body on
                            // page 0 still clears the list and shows the empty image.
                            if (isOk) {
                                if (SearchResultsAty.this.page == 0) {
                                    searchResultsBeanList.clear();
                                }
                                if (obj != null && obj.size() != 0) {

                                    searchResultsBeanList.addAll(obj);
                                }

                                if (searchResultsBeanList.size() == 0) {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.VISIBLE);
                                    searchResultsBinding.pullLayout.setVisibility(View.GONE);
                                } else {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.GONE);
                                    searchResultsBinding.pullLayout.setVisibility(View.VISIBLE);
                                }
                                searchResultsAdp.notifyDataSetChanged();

                            }
                        }
                    }, new TypeToken<List<SearchResultsBean>>() {
                    });
        } else {
            // Token branch: the same filtered query plus addHeaderToken.
            NetService.create(context)
                    .get()
                    .addUrl("https://api.shop.example/public/product/index")
                    .addHeaderToken()
                    .addParam(map)
                    .addParam("minPrice", minPrice)
                    .addParam("maxPrice", MaxPrice)
                    .addParam("text", shopName)
                    .addParam("page", String.valueOf(page))
                    .addParam("size", "10")
                    .addDefaultProgressing()
                    .execute(new NetCallbackBase<List<SearchResultsBean>>() {
                        @Override
                        public void onResult(boolean isOk, String msg, List<SearchResultsBean> obj) {
                            super.onResult(isOk, msg, obj);
                            searchResultsBinding.pullLayout.stopRefreshOrLoad(SearchResultsAty.this.page == 0, isOk);
                            if (isOk) {
                                if (SearchResultsAty.this.page == 0) {
                                    searchResultsBeanList.clear();
                                }
                                if (obj != null && obj.size() != 0) {
                                    searchResultsBeanList.addAll(obj);
                                }

                                if (searchResultsBeanList.size() == 0) {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.VISIBLE);
                                    searchResultsBinding.pullLayout.setVisibility(View.GONE);
                                } else {
                                    searchResultsBinding.searchEmptyImage.setVisibility(View.GONE);
                                    searchResultsBinding.pullLayout.setVisibility(View.VISIBLE);
                                }
                                searchResultsAdp.notifyDataSetChanged();
                            }
                        }
                    }, new TypeToken<List<SearchResultsBean>>() {
                    });
        }

    }

    @Override
    public void onBackPressed() {

        /**释放筛选popuwindow */
        if (screeningPopu != null) {
            // Destroys the popup from the most recent filter tap, if one was created.
            screeningPopu.destroy();
        }
        /***清空保存的筛选条件*/
        if (null != screenMap && screenMap.size() > 0) {
            // Clears the current screenMap, which may be the map the popup returned rather than
            // the one first created for the field.
            screenMap.clear();
        }
        super.onBackPressed();
    }
}
