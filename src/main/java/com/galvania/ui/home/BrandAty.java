/*
 * Shows one brand's product page: a brand header above a paged, two-column product grid. The grid
 * can be sorted by sales, price or newest, or narrowed through a filter popup. Every load goes
 * through getProductListByOrder, which sends the shared productParamBean and the current shopPage
 * to the repository and hands the result, or null on failure, to a listener. searchPopuShop serves
 * the sort tabs and also fills the brand header, while searchPopuShops serves the popup filters
 * and price range. Both callbacks clear the grid on page 0 and append on later pages, so shopPage
 * must be set before each request starts.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.galvania.R;
import com.galvania.adapter.ActiveAdp;
import com.galvania.api.BaseObserver;
import com.galvania.api.RetrofitFactory;
import com.galvania.api.RxSchedulers;
import com.galvania.base.BaseActivity;
import com.galvania.bean.HomeItemPopuGoodBean;
import com.galvania.databinding.ActivityBrandBinding;
import com.galvania.model.bean.Brand;
import com.galvania.model.bean.ProductBean;
import com.galvania.model.bean.ProductListBean;
import com.galvania.model.bean.ProductParamBean;
import com.galvania.model.datasource.GetDataListener;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.repository.Repository;
import com.galvania.repository.RepositoryImp;
import com.galvania.tools.Constant;
import com.galvania.ui.shopmall.GoodsDetailMallActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;
import com.galvania.widget.ScreeningPopu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//品牌专区
public class BrandAty extends BaseActivity implements ScreeningPopu.OnPopWindowClickListener{
    ActivityBrandBinding brandBinding;
    private int brandId;
    private ProductParamBean productParamBean;

    List<ProductBean> searchResultsBeanList;
    ActiveAdp activeAdp;
    /**
     * Price sort toggle: 0 means the next price tap sorts descending, 1 means it sorts ascending;
     * the sales, newest and filter tabs reset it to 0.
     */
    private int activePrice = 0;
    private boolean isAn = false;
    /**
     * Page index sent with every request; it is reset to 0 before any fresh search and raised only
     * by load-more.
     */
    private int shopPage = 0;      //商品列表页码
    private String sort = "soldCount";      //排序字 销量
    private String order = "desc";          //排序规则  降序
    private int seriesId = 0 ;
    ScreeningPopu screeningPopu;
    /**
     * Chooses which search pull refresh and load-more repeat. Only the popup callback sets it, and
     * nothing in this class sets it back to false, so once filters are applied those gestures keep
     * using searchPopuShops.
     */
    private boolean isScreening = false;
    /**
     * Current popup filters; after the popup callback this field holds the popup's own map, which
     * the popup's clear callback empties.
     */
    private Map<String, String> screenMap = new HashMap<>();
    private String maxPrice;
    private String minPeice;
    private Repository mRepository;

    /**
     * Reads brandId and seriesId from the intent (0 when absent), builds the repository and grid,
     * and wires the tabs and pull gestures. It then starts the brand detail request and the first
     * sales-sorted search.
     */
    @Override
    public void onCreates(Bundle savedInstanceState) {
        brandBinding = DataBindingUtil.setContentView(this,R.layout.activity_brand);

        brandId = getIntent().getIntExtra("brandId",0);
        seriesId = getIntent().getIntExtra("seriesId",0);
        searchResultsBeanList = new ArrayList<>();
        // The access token is read once here: with a token the repository uses the token-carrying
        // Retrofit, otherwise the default one, so a login made while this page is open does not
        // change its requests.
        if(TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))){
            mRepository = new RepositoryImp(RetrofitFactory.getDefaultRetrofit());
        }else {
            mRepository = new RepositoryImp(RetrofitFactory.getTokenRetrofit(String.valueOf(SPutils.get(context, "accessToken", ""))));
        }
        // Every filter starts empty; the page number actually sent comes from shopPage, not from
        // this bean.
        productParamBean = new ProductParamBean("0", "10", "", "", "", "", "",
                "", "", "", "", "", "", "", "");
        brandBinding.ivBrandBack.setOnClickListener(this);
        brandBinding.tvBrandPrice.setOnClickListener(this);
        brandBinding.tvBrandSales.setOnClickListener(this);
        brandBinding.tvBrandScreening.setOnClickListener(this);
        brandBinding.tvBrandNew.setOnClickListener(this);

        // The item height comes from Constant.height56.
        activeAdp = new ActiveAdp(searchResultsBeanList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Constant.height56));
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        brandBinding.brandRecycleview.setLayoutManager(manager);
        brandBinding.brandRecycleview.setAdapter(activeAdp);

        //下拉刷新
        brandBinding.pullLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts at page 0 so the callback replaces the list instead
                // of appending to it.
                shopPage = 0;
                if (isScreening) {
                    searchPopuShops(screenMap, minPeice, maxPrice);
                } else {
                    searchPopuShop(sort, order);
                }
            }
        });
        //上拉加载
        brandBinding.pullLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the callback sees a nonzero shopPage
                // and appends; for example, after two loads shopPage is 2 and the third page of
                // results is added.
                shopPage++;
                if (isScreening) {
                    searchPopuShops(screenMap, minPeice, maxPrice);
                } else {
                    searchPopuShop(sort, order);
                }
            }
        });
        //商品得点击事件
        activeAdp.setOnRecyclerViewItemClickListener((v, position) -> {
            // The product id goes out as a string extra along with type "0"; this page is then
            // finished, so going back from the detail screen does not return here.
            startActivity(new Intent(context, GoodsDetailMallActivity.class)
                    .putExtra("productId", "" + searchResultsBeanList.get(position).getId()).
                            putExtra("type", "0"));
            finish();
        });

        // Both requests start at once; the product search response fills the brand header on its
        // own, apart from the detail request.
        getBrandDetail();
        searchPopuShop(sort, order);
    }

    /**
     * Fetches brand details with a progress indicator; the callback only passes the result to the
     * base class and changes nothing on this page.
     */
    private void getBrandDetail() {
        NetService.create(context)
                .get()
                .addUrl("https://api.shop.example/public/brand/show"+"/"+brandId)
                .addDefaultProgressing()
                .execute(new NetCallbackBase<HomeItemPopuGoodBean>() {
                    @Override
                    public void onResult(boolean success, String message, HomeItemPopuGoodBean bean) {
                        super.onResult(success, message, bean);


                    }
                }, HomeItemPopuGoodBean.class);
    }

    /**
     * Sort-tab search: sets brand, optional series, sort field and order on the shared bean, then
     * loads the page held in shopPage.
     */
    private void searchPopuShop(String sort, String order) {
        Map<String, String> map = new HashMap<>();
        productParamBean.setSort("createTime");
        productParamBean.setBrandId(String.valueOf(brandId));
        // A seriesId of 0 means no series, so the bean keeps whatever series value it already
        // holds.
        if(seriesId != 0){
            productParamBean.setSeriesId(String.valueOf(seriesId));
        }
        // This replaces the createTime value set above, so the sort actually sent is the sort
        // argument.
        productParamBean.setSort(sort);
        productParamBean.setOrder(order);
        getProductListByOrder(productParamBean, new GetDataListener<ProductListBean>() {

            @Override
            public void complete(ProductListBean productListBean) {

                // The pull spinners are stopped first, so they end even when the request failed
                // and the result is null.
                brandBinding.pullLayout.finishRefresh();
                brandBinding.pullLayout.finishLoadMore();
                if (productListBean != null) {
                    Brand brand = productListBean.getBrand();
                    // The header is filled only when the response says the brand exists; with a
                    // product count of 12 the describe text reads 在售商品12件.
                    if (brand.getHasBrandBoolean()){
                        brandBinding.tvBrandTitle.setText(brand.getBrandName());
                        brandBinding.brandDesContent.setText(brand.getBrandCaption());
                        brandBinding.brandName.setText(brand.getBrandName());
                        brandBinding.describe.setText("在售商品"+brand.getBrandProductCount()+"件");
                        ImageUtil.displayImage(context, brandBinding.brandNameUrl, brand.getBrandLogo());
                    }

                    // Page 0 means a new search, so old items are dropped and the grid jumps to
                    // the top before new items are added.
                    if (shopPage == 0) {
                        searchResultsBeanList.clear();
                        brandBinding.brandRecycleview.scrollToPosition(0);
                    }
                    // An empty later page leaves the current items and views as they are; only an
                    // empty first page swaps the grid for the empty image.
                    if (productListBean.getList().size() != 0) {
                        searchResultsBeanList.addAll(productListBean.getList());
                        brandBinding.emptyImage.setVisibility(View.GONE);
                        brandBinding.brandRecycleview.setVisibility(View.VISIBLE);
                    } else if (shopPage == 0) {
                        brandBinding.brandRecycleview.setVisibility(View.GONE);
                        brandBinding.emptyImage.setVisibility(View.VISIBLE);
                        Log.i("xiao", "数组不为空吗？");
                    }
                    activeAdp.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Handles the back button and the four tabs. The sales, price and newest tabs ignore fast
     * double taps, reset to page 0 and reload, while the filter tab only opens the popup.
     */
    @Override
    public void onClick(View v) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.filter_default);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());               //必须设置图片尺寸，不然图片可能不显示

        Drawable drawableup = ContextCompat.getDrawable(context, R.drawable.icon_shuangjiantou_shang);
        // Both arrow icons take the size of the default filter icon, so all three icons shown on
        // the price tab have the same bounds.
        drawableup.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());               //必须设置图片尺寸，不然图片可能不显示

        Drawable drawabledown = ContextCompat.getDrawable(context, R.drawable.icon_shuangjiantou_xia);
        drawabledown.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());               //必须设置图片尺寸，不然图片可能不显示
        switch (v.getId()) {
            case R.id.iv_brand_back:
                finish();
                break;
            case R.id.tv_brand_sales:
                if(AppUtils.isFastDoubleClick()){
                    return;
                }
                sort = "soldCount";
                order = "desc";
                shopPage = 0;
                brandBinding.tvBrandSales.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                brandBinding.tvBrandPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandScreening.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandNew.setTextColor(ContextCompat.getColor(context, R.color.color_333333));

                // Leaving the price tab restores its neutral icon and resets the toggle, so the
                // next price tap starts with descending.
                brandBinding.tvBrandPrice.setCompoundDrawables(null, null, drawable, null);
                activePrice=0;
                searchPopuShop(sort, order);
                break;
            case R.id.tv_brand_price:
                if(AppUtils.isFastDoubleClick()){
                    return;
                }
                shopPage = 0;
                sort = "marketPrice";
                brandBinding.tvBrandSales.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandScreening.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandNew.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandPrice.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                // The toggle alternates: the first tap sorts by market price descending with the
                // up arrow and sets 1, the second sorts ascending with the down arrow and sets 0,
                // and the third is descending again.
                if (activePrice == 0) {
                    activePrice = 1;
                    order = "desc";
                    brandBinding.tvBrandPrice.setCompoundDrawables(null, null, drawableup, null);
                    searchPopuShop(sort, order);
                } else if (activePrice == 1) {
                    order = "asc";
                    activePrice = 0;
                    brandBinding.tvBrandPrice.setCompoundDrawables(null, null, drawabledown, null);
                    searchPopuShop(sort, order);
                }
                break;
            case R.id.tv_brand_new:
                if(AppUtils.isFastDoubleClick()){
                    return;
                }
                sort = "createTime";
                order = "desc";
                shopPage = 0;
                brandBinding.tvBrandNew.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                brandBinding.tvBrandSales.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandScreening.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandPrice.setCompoundDrawables(null, null, drawable, null);
                activePrice=0;
                searchPopuShop(sort, order);
                break;
            case R.id.tv_brand_screening:
                // Page 0 is set here although no search runs yet; the popup callback starts the
                // filtered search and relies on this reset.
                shopPage = 0;
                brandBinding.tvBrandPrice.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandSales.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                brandBinding.tvBrandScreening.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                brandBinding.tvBrandPrice.setCompoundDrawables(null, null, drawable, null);
                activePrice=0;
                // With no series given, only brandId is excluded from the popup's choices; with a
                // series, both brandId and seriesId are excluded, since the page already fixes
                // them.
                if (seriesId == 0){
                    Map<String, String> map = new HashMap<>();
                    map.put("exclusion","brandId");
                    screeningPopu = new ScreeningPopu(this, this, map, screenMap);
                    screeningPopu.showScreeningPopuRight(v);
                }else {
                    Map<String, String> map = new HashMap<>();
                    map.put("exclusion","brandId,seriesId");
                    screeningPopu = new ScreeningPopu(this, this, map, screenMap);
                    screeningPopu.showScreeningPopuRight(v);
                }
                // Clearing history in the popup empties whichever map screenMap refers to at that
                // moment.
                screeningPopu.setClearHistoryMap(() -> {
                    screenMap.clear();
                });
                break;
        }
    }

    /**
     * Called by the popup with the chosen filters, and the raw Map is read as String to String.
     * Only seriesId, categoryId, productId and couponId are copied into the bean and other keys
     * are ignored. Keys the popup leaves out go back to the page's own values.
     */
    @Override
    public void onPopWindowClickListener(Map screenMap, String minPeice, String maxPrice) {
        // Stores the filters and price range so pull refresh and load-more can repeat the same
        // filtered search.
        isScreening = true;
        this.screenMap = screenMap;
        this.maxPrice = maxPrice;
        this.minPeice = minPeice;
        // These four fields are reset first so a filter dropped in the popup does not linger on
        // the bean; for example, with seriesId 0 and a map holding only categoryId "12", the bean
        // ends with categoryId "12" and the other three empty.
        productParamBean.setSeriesId(seriesId != 0 ? String.valueOf(seriesId) : "");
        productParamBean.setCategoryId("");
        productParamBean.setProductId("");
        productParamBean.setCouponId("");

        // The raw map is cast unchecked, so a key or value that is not a String fails here with a
        // ClassCastException.
        for (Map.Entry<String, String> entry : ((Map<String, String>) screenMap).entrySet()) {
            switch (entry.getKey()) {
                case "seriesId":
                    productParamBean.setSeriesId(entry.getValue());
                    break;
                case "categoryId":
                    productParamBean.setCategoryId(entry.getValue());
                    break;
                case "productId":
                    productParamBean.setProductId(entry.getValue());
                    break;
                case "couponId":
                    productParamBean.setCouponId(entry.getValue());
                    break;
                default:
                    break;
            }
        }
        searchPopuShops(screenMap, minPeice, maxPrice);
    }
    /**
     * Filtered search: sets brand and price bounds on the bean and keeps whatever sort, order and
     * other filters it already carries.
     */
    private void searchPopuShops(Map<String, String> screenMap, String minPeice, String maxPrice) {
        productParamBean.setBrandId(String.valueOf(brandId));
        productParamBean.setMinPrice(minPeice);
        productParamBean.setMaxPrice(maxPrice);

        getProductListByOrder(productParamBean, new GetDataListener<ProductListBean>() {

            @Override
            public void complete(ProductListBean productListBean) {

                if (productListBean != null) {
                    if (shopPage == 0) {
                        searchResultsBeanList.clear();
                        brandBinding.brandRecycleview.scrollToPosition(0);
                    }
                    if (productListBean.getList().size() != 0) {
                        searchResultsBeanList.addAll(productListBean.getList());
                        brandBinding.emptyImage.setVisibility(View.GONE);
                        brandBinding.brandRecycleview.setVisibility(View.VISIBLE);
                    } else if (shopPage == 0) {
                        brandBinding.brandRecycleview.setVisibility(View.GONE);
                        brandBinding.emptyImage.setVisibility(View.VISIBLE);
                    }
                    activeAdp.notifyDataSetChanged();
                }

                // Here the spinners are stopped after the list update, and also when the request
                // failed.
                brandBinding.pullLayout.finishRefresh();
                brandBinding.pullLayout.finishLoadMore();
            }
        });
    }
    /**
     * Turns each bean field into one repository query argument, taking the page from shopPage, and
     * calls the listener once per request.
     */
    private void getProductListByOrder(ProductParamBean bean, GetDataListener<ProductListBean> getDatalistner) {

        mRepository.getProductList(String.valueOf(shopPage), bean.getSize(), bean.getCategoryId(),
                bean.getProductId(), bean.getCouponId(), bean.getFrontCategoryId(), bean.getBrandId(),
                bean.getSeriesId(), bean.getMinPrice(), bean.getMaxPrice(), bean.getText(), bean.getSort(),
                bean.getOrder(), bean.getCreateTime())
                .compose(RxSchedulers.ioMain())
                .subscribe(new BaseObserver<ProductListBean>() {
                    @Override
                    public void onSuccess(ProductListBean result) {

                        getDatalistner.complete(result);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // A failure reaches the listener as null, which both callbacks treat as
                        // nothing to show.
                        getDatalistner.complete(null);
                    }

                });
    }
}
