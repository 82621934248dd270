/*
 * Shows one product's detail screen and turns the user's taps into cart, order, favourite and
 * coupon actions. onCreates reads the product id and type from the launching Intent, wires the
 * views, and requests the detail, sending the saved access token only when one exists. The
 * response fills the text views, the banner list and the web view, and is kept in shopDetailBean
 * for later taps. Most actions first check for a saved token and open the login screen when it is
 * empty. The buy and cart paths set skuType and isAddShop, fetch the SKUs into a property popup,
 * and let that popup's callbacks end in skuDetail, which either posts to the cart or opens order
 * confirmation.
 */
package com.galvania.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.galvania.R;
import com.galvania.adapter.ShopDetailBannerAdp;
import com.galvania.base.BaseActivity;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.PropertyBean;
import com.galvania.bean.ShopDetailBean;
import com.galvania.databinding.ActivityShopDetailBinding;
import com.galvania.event.ShopDetailEven;
import com.galvania.net.NetCallbackBase;
import com.galvania.net.NetService;
import com.galvania.ui.MainActivity;
import com.galvania.ui.comm.LoginActivity;
import com.galvania.utils.AppUtils;
import com.galvania.utils.CallUtils;
import com.galvania.utils.DialogUtils;
import com.galvania.utils.ImageUtil;
import com.galvania.utils.SPutils;
import com.galvania.utils.StringUtil;
import com.galvania.utils.ToastUtil;
import com.galvania.widget.GoodsPropertyPop;
import com.galvania.widget.GradationScrollView;
import com.galvania.widget.PagingScrollHelper;
import com.galvania.widget.SharePopu;
import com.galvania.widget.ShopDetailCouponsPopu;
import com.galvania.widget.VideoViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is its own page listener for the banner pager and its own scroll listener for the
 * page scroll view, so both callbacks run on this instance and share its fields.
 */
public class ShopDetailAty extends BaseActivity implements PagingScrollHelper.onPageChangeListener, GradationScrollView.ScrollViewListener {
    /**
     * Built again on every coupon tap with the current product id, so it never shows a stale
     * product.
     */
    ShopDetailCouponsPopu shopDetailCouponsPopu;//优惠券 弹窗
    ActivityShopDetailBinding shopDetailBinding;
    /**
     * Null until the first detail response succeeds; the brand, coupon, SKU and buy paths all read
     * from it afterwards.
     */
    ShopDetailBean shopDetailBean;//商品详情 数据
    /**
     * Attached to the banner RecyclerView in onCreates; it reports the settled page index to
     * onPageChange.
     */
    PagingScrollHelper scrollHelper = new PagingScrollHelper();
    /**
     * The same list instance is handed to the adapter, so the response appends into it and calls
     * notifyDataSetChanged rather than replacing it.
     */
    List<ShopDetailBean.CarouselsBean> carouselsBeanList;//banner 图 视频列表
    ShopDetailBannerAdp shopDetailBannerAdp;//轮播图Adp
    /**
     * Banner height in pixels, used as the fade distance for the toolbar. It stays 0 until the
     * first layout pass fills it in.
     */
    private int height = 0;
    SharePopu sharePopu;//分享弹窗
    /**
     * Starts empty, so tapping the activity row before the response arrives opens an empty list
     * dialog.
     */
    List<String> stringList;//活动
    private String shopPhone;//热线电话
    /**
     * Seeded from the response and flipped only after a successful add or cancel call, so it
     * mirrors the server state the icon shows.
     */
    private boolean isCollec;//是否收藏过该商品
    private String productParam;//商品参数
    private String detailPic;//详情图片
    /**
     * Taken from the "type" Intent extra and 0 when that extra is absent.
     */
    private int shopType = 0;//0:普通商品   2：新人劵商品  3：积分商品
    /**
     * Taken from the "productId" extra and 0 when it is absent; both the detail and SKU requests
     * send this value.
     */
    private int productId;//商品id
    private GoodsPropertyPop pops;
    /**
     * Passed to GoodsPropertyPop as its mode. The buy and cart buttons set it to 0, and the spec
     * row sets it to 0 for new-user goods and 1 for all other goods.
     */
    private int skuType;
    /**
     * Chooses between the cart request and order confirmation inside skuDetail. The buttons set it
     * before opening the popup, and the popup's own cart and buy callbacks overwrite it.
     */
    private boolean isAddShop;

    /**
     * Sets up the screen in an order the later steps depend on. The bus is registered before any
     * event can arrive, the web view is configured before anything loads into it, and the adapter
     * is attached before getShopDetail starts, so the response's notifyDataSetChanged reaches a
     * bound list.
     */
    @Override
    public void onCreates(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; the bus keeps a reference to every registered
        // subscriber until it is removed.
        EventBus.getDefault().register(this);
        shopDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_shop_detail);
        productId = getIntent().getIntExtra("productId", 0);
        shopType = getIntent().getIntExtra("type", 0);
        shopDetailBinding.tvSpecification.setOnClickListener(this);
        shopDetailBinding.tvShopDetail.setOnClickListener(this);
        shopDetailBinding.tvLoginImmediately.setOnClickListener(this);
        shopDetailBinding.ivShopDetailBack.setOnClickListener(this);
        shopDetailBinding.shopDetailToReceive.setOnClickListener(this);
        shopDetailBinding.tvLoginAddCar.setOnClickListener(this);
        shopDetailBinding.ivShopDetailShopcar.setOnClickListener(this);
        shopDetailBinding.shopDetailEnterBrand.setOnClickListener(this);
        shopDetailBinding.shopDetailImageShare.setOnClickListener(this);
        shopDetailBinding.shopDetailFavio.setOnClickListener(this);
        shopDetailBinding.shopDetailTellSever.setOnClickListener(this);
        shopDetailBinding.shopDetailFavio.setOnClickListener(this);
        shopDetailBinding.shopDetailGuigeRelative.setOnClickListener(this);
        shopDetailBinding.relativeActivity.setOnClickListener(this);
        // New-user and points goods can only be bought directly, so their add-to-cart button is
        // removed.
        if (shopType == 2 || shopType == 3) {
            shopDetailBinding.tvLoginAddCar.setVisibility(View.GONE);
        } else {
            shopDetailBinding.tvLoginAddCar.setVisibility(View.VISIBLE);
        }
        carouselsBeanList = new ArrayList<>();
        stringList = new ArrayList<>();
        initWebView();
        // The adapter wraps carouselsBeanList itself, so the later appends show up once it is
        // notified.
        shopDetailBannerAdp = new ShopDetailBannerAdp(context, carouselsBeanList);
        //添加滚动辅助类
        scrollHelper.setUpRecycleView(shopDetailBinding.bannerRecyclre);
        //页面改变监听器
        scrollHelper.setOnPageChangeListener(this);
        shopDetailBinding.bannerRecyclre.setHorizontalScrollBarEnabled(true);
        // A horizontal LinearLayoutManager lays the banner items side by side for the pager to
        // snap between.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        shopDetailBinding.bannerRecyclre.setLayoutManager(linearLayoutManager);
        shopDetailBinding.bannerRecyclre.setAdapter(shopDetailBannerAdp);
        //释放短视频播放器,以及监听视频滚动到不可见区域的时候
        shopDetailBinding.bannerRecyclre.setRecyclerListener(holder -> {
            if (((VideoViewHolder) holder).mVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });
        // Registers the layout hook before the request, so the banner height is known by the time
        // the user can scroll.
        initListeners();
        getShopDetail();
    }

    /**
     * Measures the banner only after layout, because getHeight returns 0 before then. Only once
     * height is set does it attach the scroll listener, so onScrollChanged never runs with the
     * unmeasured value.
     */
    private void initListeners() {
        //获取头部图片高度，监听图片的滑动，来渐变title
        ViewTreeObserver vto2 = shopDetailBinding.bannerRecyclre.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Global layout callbacks fire on every layout pass, so the listener removes
                // itself to measure only once.
                shopDetailBinding.bannerRecyclre.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = shopDetailBinding.bannerRecyclre.getHeight();
                shopDetailBinding.shopDetailScroll.setScrollViewListener(ShopDetailAty.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the two chosen attributes on the spec row, joined with a full-width comma after the
     * "已选：" prefix. For example, oneAttr "红色" and twoAttr "M" become "已选：红色，M".
     */
    @Subscribe
    public void onEvent(ShopDetailEven shopDetailEven) {
        shopDetailBinding.tvFullReductionGuige.setText("已选：" + shopDetailEven.getOneAttr() + "，" + shopDetailEven.getTwoAttr());
    }

    /**
     * Fades the toolbar in three bands of scroll offset y. At y ≤ 0 the toolbar is fully
     * transparent and shows the light icons. Between 0 and height, only the title and background
     * alpha change. Past height, the background is opaque white and the icons switch to the dark
     * set. The middle band leaves the icons as the last band set them.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            shopDetailBinding.shopDetailTitle.setTextColor(ContextCompat.getColor(context, R.color.color_000000));
            shopDetailBinding.shopDetailToolbar.setBackgroundColor(Color.argb(0, 144, 151, 255));
            shopDetailBinding.ivShopDetailBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_fanhui));
            shopDetailBinding.ivShopDetailShopcar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_gouwuche));
        } else if (y > 0 && y <= height) { //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
            // The float cast avoids integer division, which would give 0 until y reaches height.
            // With height 600 and y 150, scale is 0.25 and alpha is 63.75, which the int cast
            // truncates to 63.
            float scale = (float) y / height;
            float alpha = (255 * scale);
            shopDetailBinding.shopDetailTitle.setTextColor(Color.argb((int) alpha, 51, 51, 51));
            shopDetailBinding.shopDetailToolbar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            shopDetailBinding.ivShopDetailBack.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_return));
            shopDetailBinding.ivShopDetailShopcar.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.zhuangpin_xiangqing_icon_gouwuche_heise));
            shopDetailBinding.shopDetailToolbar.setBackgroundColor(Color.argb(255, 255, 255, 255));
        }
    }

    /**
     * 获取商品详情数据
     */
    private void getShopDetail() {
        Map<String, String> map = new HashMap<>();
        // Type 0 sends only productId; types 2 and 3 also send the type so the server can return
        // the matching prices.
        if (shopType != 0) {
            map.put("type", String.valueOf(shopType));
            map.put("productId", String.valueOf(productId));
        } else {
            map.put("productId", String.valueOf(productId));
        }
        // A missing token reads back as the "" default, which selects this guest path.
        if ("".equals(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            NetService.create(context)
                    .get()
                    .addUrl("https://api.shop.example/public/product/detail")
                    .addParam(map)
                    .execute(new NetCallbackBase<ShopDetailBean>() {
                        @Override
                        public void onResult(boolean success, String message, ShopDetailBean data) {
                            super.onResult(success, message, data);
                            // Any unsuccessful response calls finish, so the screen is never left
                            // without data.
                            if (success) {
                                if (data != null) {
                                    shopDetailBean = data;
                                    isCollec = data.isCollected();
                                    // The favourite icon is chosen from the server flag, which
                                    // keeps the icon in step with isCollec.
                                    if (data.isCollected()) {
                                        shopDetailBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang_selected));
                                    } else {
                                        shopDetailBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang));
                                    }
                                    shopPhone = data.getShopPhone();
                                    shopDetailBinding.shopDetailShopName.setText(data.getProductName());//商品名字
                                    shopDetailBinding.shopDetailShopDes.setText(data.getCaption());//商品描述
                                    // An empty coupon text hides the receive entry. The text view
                                    // is still set, so it shows empty.
                                    if ("".equals(data.getCoupon())) {
                                        shopDetailBinding.shopDetailToReceive.setVisibility(View.GONE);
                                        shopDetailBinding.tvFullReduction.setText(data.getCoupon());
                                    } else {
                                        shopDetailBinding.shopDetailToReceive.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvFullReduction.setText(data.getCoupon());
                                    }
                                    // Activity type -1 hides the promotion row, and types 1 to 3
                                    // show it with their label. Any other value leaves the row at
                                    // its layout default.
                                    if (data.getActivityType() == -1) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.GONE);
                                    } else if (data.getActivityType() == 1) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvSalesPromotionFullReduction.setText("满减");
                                    } else if (data.getActivityType() == 2) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvSalesPromotionFullReduction.setText("满折");
                                    } else if (data.getActivityType() == 3) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvSalesPromotionFullReduction.setText("满赠");
                                    }
                                    // Guest pricing depends on shopType. Type 0 hides the
                                    // member-price row when the level price is empty. Type 2 shows
                                    // the new-user price. Type 3 shows reward points plus cash, so
                                    // reward 100 with rewardPrice 9.9 reads "100积分+¥9.9".
                                    if (shopType == 0) {
                                        if ("".equals(data.getLevelPrice())) {
                                            shopDetailBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                                        } else {
                                            shopDetailBinding.shopDetailLevelPrice.setText("会员价¥ " + data.getLevelPrice());//会员价格
                                        }
                                        shopDetailBinding.shopDetailShopPrice.setText("¥ " + data.getPrice());//商品售价
                                    } else if (shopType == 2) {
                                        shopDetailBinding.shopDetailShopPrice.setText("¥ " + data.getPrice());//商品售价
                                        shopDetailBinding.shopDetailLevelPrice.setText("新人价¥ " + data.getNewsPrice());//商品新人价
                                    } else if (shopType == 3) {
                                        shopDetailBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                                        shopDetailBinding.shopDetailShopPrice.setText(data.getReward() + "积分+¥" + data.getRewardPrice());//商品售价
                                    }
                                    // An empty postage hides the row; its text is set either way,
                                    // so it only shows when it has a value.
                                    if ("".equals(data.getPostage())) {
                                        shopDetailBinding.shopDetailShopPostage.setVisibility(View.GONE);
                                    }
                                    shopDetailBinding.shopDetailShopPostage.setText("快递：" + data.getPostage());//快递费
                                    shopDetailBinding.shopDetailMonthlySales.setText("累计销售:" + data.getSoldCount() + "件");//销量
                                    shopDetailBinding.shopDetailShopMaketprice.setText("¥ " + data.getMarketPrice());//商品市场价
                                    // ORs the strike-through flag into the existing paint flags so
                                    // the other flags, such as anti-alias, are kept.
                                    shopDetailBinding.shopDetailShopMaketprice.getPaint().setFlags(shopDetailBinding.shopDetailShopMaketprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置中间横线
                                    shopDetailBinding.shopDetailBrandName.setText(data.getBrandName());
                                    shopDetailBinding.shopDetailBrandDes.setText(data.getBrandCaption());
                                    productParam = data.getProductParam();
                                    detailPic = data.getDetailPic();
                                    ImageUtil.displayImage(context, shopDetailBinding.ivShopBrandImage, data.getLogo());
                                    //轮播图
                                    if (data.getCarousels().size() > 0) {
                                        for (int i = 0; i < data.getCarousels().size(); i++) {
                                            if (data.getCarousels().get(i).getVideoUrl() != null) {
                                                if (!"".equals(data.getCarousels().get(i).getVideoUrl())) {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(data.getCarousels().get(i).getImgUrl(), data.getCarousels().get(i).getVideoUrl(), 1));
                                                } else {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(data.getCarousels().get(i).getImgUrl(), data.getCarousels().get(i).getVideoUrl(), 1));
                                                }
                                            }
                                        }
                                        shopDetailBinding.tvBunnerSize.setText("1");
                                        shopDetailBinding.tvBunnerTotalNumber.setText(String.valueOf("/" + carouselsBeanList.size()));
                                    }
                                    // detailPic is a path appended to the server base; the detail
                                    // tab reloads the same address later.
                                    shopDetailBinding.webShopDetail.loadUrl("https://api.shop.example/" + detailPic);
                                }
                                // On the guest path the response's activity texts are appended to
                                // the existing list, which keeps the same list instance.
                                if (data != null && data.getActivityDesc().size() > 0) {
                                    stringList.addAll(data.getActivityDesc());
                                }
                                // Runs after the list is filled so the adapter binds the new
                                // banner items.
                                shopDetailBannerAdp.notifyDataSetChanged();
                            } else {
                                finish();
                            }
                        }
                    }, ShopDetailBean.class);
        } else {
            // This branch runs when a token is saved; addHeaderToken sends it so the response can
            // carry per-user fields such as the favourite flag.
            NetService.create(context).get()
                    .addUrl("https://api.shop.example/public/product/detail")
                    .addHeaderToken()
                    .addParam(map)
                    .execute(new NetCallbackBase<ShopDetailBean>() {
                        @Override
                        public void onResult(boolean success, String message, ShopDetailBean data) {
                            super.onResult(success, message, data);
                            if (success) {
                                if (data != null) {
                                    shopDetailBean = data;
                                    isCollec = data.isCollected();
                                    if (data.isCollected()) {
                                        shopDetailBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang_selected));
                                    } else {
                                        shopDetailBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang));
                                    }
                                    shopPhone = data.getShopPhone();
                                    shopDetailBinding.shopDetailShopName.setText(data.getProductName());//商品名字
                                    shopDetailBinding.shopDetailShopDes.setText(data.getCaption());//商品描述
                                    if ("".equals(data.getCoupon())) {
                                        shopDetailBinding.shopDetailToReceive.setVisibility(View.GONE);
                                        shopDetailBinding.tvFullReduction.setText(data.getCoupon());
                                    } else {
                                        shopDetailBinding.shopDetailToReceive.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvFullReduction.setText(data.getCoupon());
                                    }
                                    if (data.getActivityType() == -1) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.GONE);
                                    } else if (data.getActivityType() == 1) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvSalesPromotionFullReduction.setText("满减");
                                    } else if (data.getActivityType() == 2) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvSalesPromotionFullReduction.setText("满折");
                                    } else if (data.getActivityType() == 3) {
                                        shopDetailBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        shopDetailBinding.tvSalesPromotionFullReduction.setText("满赠");
                                    }
                                    // Unlike the guest path, type 0 always shows the member price
                                    // row here, even when the level price is empty.
                                    if (shopType == 0) {
                                        shopDetailBinding.shopDetailShopPrice.setText("¥ " + data.getPrice());//商品售价
                                        shopDetailBinding.shopDetailLevelPrice.setText("会员价¥ " + data.getLevelPrice());//商品会员价
                                    } else if (shopType == 2) {
                                        shopDetailBinding.shopDetailShopPrice.setText("¥ " + data.getPrice());//商品售价
                                        shopDetailBinding.shopDetailLevelPrice.setText("新人价¥ " + data.getNewsPrice());//商品新人价
                                    } else if (shopType == 3) {
                                        shopDetailBinding.shopDetailShopPrice.setText(data.getReward() + "积分+¥" + data.getRewardPrice());//商品售价
                                        shopDetailBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                                    }
                                    if ("".equals(data.getPostage())) {
                                        shopDetailBinding.shopDetailShopPostage.setVisibility(View.GONE);
                                    }
                                    shopDetailBinding.shopDetailShopPostage.setText("快递：" + data.getPostage());//快递费
                                    shopDetailBinding.shopDetailMonthlySales.setText("累计销售:" + data.getSoldCount() + "件");//销量
                                    shopDetailBinding.shopDetailShopMaketprice.setText("¥ " + data.getMarketPrice());//商品市场价
                                    shopDetailBinding.shopDetailShopMaketprice.getPaint().setFlags(shopDetailBinding.shopDetailShopMaketprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);  //设置中间横线

                                    shopDetailBinding.shopDetailBrandName.setText(data.getBrandName());
                                    shopDetailBinding.shopDetailBrandDes.setText(data.getBrandCaption());
                                    productParam = data.getProductParam();
                                    detailPic = data.getDetailPic();
                                    ImageUtil.displayImage(context, shopDetailBinding.ivShopBrandImage, data.getLogo());
                                    //轮播图
                                    if (data.getCarousels().size() > 0) {
                                        for (int i = 0; i < data.getCarousels().size(); i++) {
                                            if (data.getCarousels().get(i).getVideoUrl() != null) {
                                                if (!"".equals(data.getCarousels().get(i).getVideoUrl())) {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(data.getCarousels().get(i).getImgUrl(), data.getCarousels().get(i).getVideoUrl(), 1));
                                                } else {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(data.getCarousels().get(i).getImgUrl(), data.getCarousels().get(i).getVideoUrl(), 1));
                                                }
                                            }
                                        }
                                        shopDetailBinding.tvBunnerSize.setText("1");
                                        shopDetailBinding.tvBunnerTotalNumber.setText(String.valueOf("/" + carouselsBeanList.size()));
                                    }
                                    shopDetailBinding.webShopDetail.loadUrl("https://api.shop.example/" + detailPic);
                                }
                                // On the token path the field is pointed at the response's own
                                // activity list rather than copied into the old one.
                                if (data != null) {
                                    stringList = data.getActivityDesc();
                                }
                                shopDetailBannerAdp.notifyDataSetChanged();
                            } else {
                                finish();
                            }
                        }
                    }, ShopDetailBean.class);
        }
    }

    /**
     * 加载商品详情
     */
    private void initWebView() {
        shopDetailBinding.webShopDetail.getSettings().setJavaScriptEnabled(true);
        shopDetailBinding.webShopDetail.setWebViewClient(new WebViewClient());
        shopDetailBinding.webShopDetail.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE fetches every page from the network, so edited detail pages show at once.
        shopDetailBinding.webShopDetail.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        shopDetailBinding.webShopDetail.getSettings().setAllowFileAccess(true);
        shopDetailBinding.webShopDetail.getSettings().setAppCacheEnabled(true);
        shopDetailBinding.webShopDetail.getSettings().setUseWideViewPort(true);
        shopDetailBinding.webShopDetail.getSettings().setLoadWithOverviewMode(true);
    }

    /**
     * Dispatches taps by view id. Every action that needs an account first checks for a saved
     * token and opens LoginActivity when it is empty, skipping the action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_detail_back://返回
                finish();
                break;
            case R.id.iv_shop_detail_shopcar://去购物车
                // Drops a second tap that arrives too soon, so the target screen is not opened
                // twice.
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Opens the main screen with the "tab" extra set to 2.
                    startActivity(new Intent(context, MainActivity.class).putExtra("tab", 2));
                }
                break;
            case R.id.relative_activity://活动
                // Copies the activity texts into an array for the list dialog. Its item listener
                // does nothing, so the dialog is read-only.
                String[] data = new String[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    data[i] = stringList.get(i);
                }
                DialogUtils.showListDialogs(context, "活动", data, (dialog, which) -> {
                });
                break;
            case R.id.shopDetailEnterBrand://进入品牌详情
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Opens the brand screen with the brand id from the loaded detail, then closes
                    // this screen.
                    startActivity(new Intent(context, com.galvania.ui.home.BrandAty.class).putExtra("brandId", shopDetailBean.getBrandId()));
                    finish();
                }
                break;
            case R.id.shop_detail_favio://收藏
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The double-tap guard runs after the login check, so a quick second tap
                    // cannot send both add and cancel requests.
                    if (AppUtils.isFastDoubleClick()) {
                        return;
                    }
                    // isCollec decides the direction, so each tap toggles against the last state
                    // the server confirmed.
                    if (isCollec) {
                        //取消收藏
                        cancelCollection();
                    } else {
                        //添加收藏
                        addCollection();
                    }
                }
                break;
            case R.id.shop_detail_guige_relative://规格
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // New-user goods open the popup in mode 0, and every other type opens it in
                    // mode 1.
                    if (shopType == 2) {
                        skuType = 0;
                    } else {
                        skuType = 1;
                    }
                    getPopInfo();
                }
                break;
            case R.id.shop_detail_tell_sever://自营热线
                // With no hotline in the response the tap does nothing.
                if (shopPhone == null || "".equals(shopPhone)) {
                    return;
                }
                CallUtils.call(context, shopPhone);
                break;
            case R.id.shop_detail_to_receive://去领券
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The coupon popup is anchored on the root layout and scoped to the loaded
                    // product's id.
                    shopDetailCouponsPopu = new ShopDetailCouponsPopu(ShopDetailAty.this, shopDetailBean.getProductId());
                    shopDetailCouponsPopu.showSDpopu(shopDetailBinding.shopDetailRl);
                }
                break;
            case R.id.tv_login_add_car://加入购物车
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Mode 0 with isAddShop true makes the popup's generic confirm post to the
                    // cart.
                    skuType = 0;
                    isAddShop = true;
                    getPopInfo();
                }
                break;
            case R.id.tv_login_immediately://立即购买
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // Mode 0 with isAddShop false makes the popup's generic confirm go to order
                    // confirmation.
                    skuType = 0;
                    isAddShop = false;
                    getPopInfo();
                }
                break;
            case R.id.tv_shop_detail://商品详情
                // Highlights the detail tab, greys the spec tab and reloads the detail page into
                // the shared web view.
                shopDetailBinding.tvShopDetail.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                shopDetailBinding.tvSpecification.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                shopDetailBinding.tvShopDetailLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                shopDetailBinding.tvSpecificationLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
                shopDetailBinding.webShopDetail.loadUrl("https://api.shop.example/" + detailPic);
                break;
            case R.id.tv_specification://商品规格
                shopDetailBinding.tvSpecification.setTextColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                shopDetailBinding.tvShopDetail.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                shopDetailBinding.tvShopDetailLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5f5f5));
                shopDetailBinding.tvSpecificationLine.setBackgroundColor(ContextCompat.getColor(context, R.color.color_red_e73036));
                // The spec tab loads the product parameter page into the same web view, replacing
                // the detail page.
                shopDetailBinding.webShopDetail.loadUrl("https://api.shop.example/" + productParam);
                break;
        }
    }

    /**
     * 规格信息请求
     */
    private void getPopInfo() {
        // Also guards the popup requests, so a fast second tap does not open two popups.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(context, "accessToken", "")))) {
            startActivity(new Intent(context, LoginActivity.class));
        } else {
            if (shopDetailBean == null) {
                return;
            }
            if (shopDetailBean.getSelling() == 1) {
                NetService.create(context)
                        .get()
                        .addUrl("https://api.shop.example/public/product/skus")
                        .addHeaderToken()
                        .addParam("productId", productId)
                        .execute(new NetCallbackBase<PropertyBean>() {
                            @Override
                            public void onResult(boolean success, String message, PropertyBean data) {
                                super.onResult(success, message, data);
                                if (success && data != null) {
                                    data.preProcess();
                                    if (shopType == 2) {
                                        // New-user goods show each SKU's new-user price as its
                                        // price.
                                        for (PropertyBean.SkusBean skusBean : data.getSkus()) {
                                            skusBean.setSkuPrice(skusBean.getNewPrice());
                                        }
                                    } else {
                                        //正常商品，如果设置了砍价，展示砍底价， 没有设置砍价 才展示 会员价
                                        for (PropertyBean.SkusBean skusBean : data.getSkus()) {
                                            // Bargain SKUs show the bargain floor and the others
                                            // show the level price. For example, isBargainProduct
                                            // 1 with bargainPrice "59" sets skuPrice to "59".
                                            skusBean.setSkuPrice(skusBean.getIsBargainProduct() == 1 ? skusBean.getBargainPrice() : skusBean.getLevelPrice());
                                        }
                                    }
                                    // The last argument is 1 only for points goods, and 0 for
                                    // normal and new-user goods.
                                    pops = new GoodsPropertyPop(ShopDetailAty.this, data, skuType, shopType == 3 ? 1 : 0);
                                    //设置位置
                                    pops.showAtLocation(shopDetailBinding.shopDetailRl, Gravity.CENTER, 0, 0);
                                    // The popup's own cart and buy buttons set isAddShop
                                    // themselves, so their choice wins over the button that opened
                                    // the popup.
                                    pops.setOnAddShopCarClick((skusBean, count, attr) -> {
                                        isAddShop = true;
                                        skuDetail(skusBean, count, attr);
                                    });
                                    pops.setOnBuyNowClick((skusBean, count, attr) -> {
                                        isAddShop = false;
                                        skuDetail(skusBean, count, attr);
                                    });
                                    // The generic confirm keeps the current isAddShop. After the
                                    // spec row this is whatever an earlier tap left, and false if
                                    // no button has set it.
                                    pops.setOnClick((skusBean, count, attr) -> {
                                        skuDetail(skusBean, count, attr);
                                    });
                                }
                            }
                        }, PropertyBean.class);
            }else {
                ToastUtil.showShort(context, "商品已下架,不能购买!");
            }
        }
    }

    /**
     * 加入购物车或立即购买
     */
    private void skuDetail(PropertyBean.SkusBean skusBean, int count, String attr) {
        if (isAddShop) {
            NetService.create(context)
                    .post()
                    .addUrl("https://api.shop.example/app/cart/put-V2")
                    .addHeaderToken()
                    .addParam("skuId", skusBean.getId())
                    .addParam("count", count)
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String message, String data) {
                            super.onResult(success, message, data);
                            if (success) {
                                pops.dismiss();
                                MobclickAgent.onEvent(context,"ZFC12");
                                ToastUtil.showShort(context, "加入购物车成功！");
                            }
                        }
                    }, String.class);
        } else {
            //立即购买

            pops.dismiss();
            List<NewShopCarBean> data = new ArrayList<>();
            List<ItemsBean> dash = new ArrayList<>();
            if (shopType == 2) {
                //新人券新人价
                dash.add(new ItemsBean(skusBean.getThumbnail(), productId, skusBean.getSkuPrice(), Integer.valueOf(count), attr.substring(attr.indexOf("：") + 1), shopDetailBean.getProductName(), skusBean.getRewardPrice(), skusBean.getReward(), skusBean.getId()));
                data.add(new NewShopCarBean(shopDetailBean.getShopName(), dash));
                // New-user orders use type 3. The amount is skuPrice times count through
                // StringUtil.mul, for example 19.9 × 2.
                context.startActivity(new Intent(context, ConfirmOrderAtyX.class)
                        .putExtra("type", 3)
                        .putExtra("orderType", shopType)
                        .putExtra("skuId", String.valueOf(skusBean.getId()))
                        .putExtra("numb", String.valueOf(count))
                        .putExtra("shopInfo", (Serializable) data)
                        .putExtra("money", StringUtil.mul(Double.valueOf(skusBean.getSkuPrice()), Double.valueOf(count))));
                finish();
            } else if (shopType == 3) {
                //积分购买
                dash.add(new ItemsBean(skusBean.getThumbnail(), productId, skusBean.getSkuPrice(), Integer.valueOf(count), attr.substring(attr.indexOf("：") + 1), shopDetailBean.getProductName(), skusBean.getRewardPrice(), skusBean.getReward(), skusBean.getId()));
                data.add(new NewShopCarBean(shopDetailBean.getShopName(), dash));
                // Points orders use type 1, and the amount is rewardPrice times count, not the SKU
                // price.
                context.startActivity(new Intent(context, ConfirmOrderAtyX.class)
                        .putExtra("type", 1)
                        .putExtra("orderType", shopType)
                        .putExtra("skuId", String.valueOf(skusBean.getId()))
                        .putExtra("numb", String.valueOf(count))
                        .putExtra("shopInfo", (Serializable) data)
                        .putExtra("money", StringUtil.mul(Double.valueOf(skusBean.getRewardPrice()), Double.valueOf(count))));
                finish();
            } else {
                //普通商品
                dash.add(new ItemsBean(skusBean.getThumbnail(), productId, skusBean.getSkuPrice(), Integer.valueOf(count), attr.substring(attr.indexOf("：") + 1), shopDetailBean.getProductName(), "", skusBean.getReward(), skusBean.getId()));
                data.add(new NewShopCarBean(shopDetailBean.getShopName(), dash));
                context.startActivity(new Intent(context, ConfirmOrderAtyX.class)
                        .putExtra("type", 1)
                        .putExtra("orderType", shopType)
                        .putExtra("skuId", String.valueOf(skusBean.getId()))
                        .putExtra("numb", String.valueOf(count))
                        .putExtra("shopInfo", (Serializable) data)
                        .putExtra("money", StringUtil.mul(Double.valueOf(skusBean.getSkuPrice()), Double.valueOf(count))));
                finish();
            }
        }
    }

    /**
     * 添加收藏
     */
    private void addCollection() {
        if (shopDetailBean == null) {
            return;
        }
        NetService.create(context)
                .addUrl("https://api.shop.example/app/myFavourite/addFavourite")
                .addHeaderToken()
                .addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        super.onResult(success, message, data);
                        if (success) {
                            isCollec = true;
                            shopDetailBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang_selected));
                            ToastUtil.showShort(context, message);
                        }
                    }
                }, String.class);
    }

    /**
     * 取消收藏
     */
    private void cancelCollection() {
        NetService.create(context)
                .addUrl("https://api.shop.example/app/myFavourite/deleteFavourite")
                .addHeaderToken()
                .addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String message, String data) {
                        super.onResult(success, message, data);
                        if (success) {
                            isCollec = false;
                            shopDetailBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.xiangqing_icon_shoucang));
                            ToastUtil.showShort(context, "取消收藏");
                        } else {
                            ToastUtil.showShort(context, message);
                        }
                    }
                }, String.class);
    }

    /**
     * Releases the shared player whenever the screen is no longer visible, so a banner video stops
     * playing behind other screens.
     */
    @Override
    protected void onStop() {
        super.onStop();
        //释放播放资源
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    /**
     * Lets the video player handle back first; when it returns true the press is used up and the
     * activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManager.instance().onBackPressd()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Suspends playback on each page change and updates the 1-based counter. For example, index 5
     * with 4 items shows 5 % 4 + 1 = 2, and an empty list shows 0.
     */
    @Override
    public void onPageChange(int index) {
        //翻页了，释放视频资源
        NiceVideoPlayerManager.instance().suspendNiceVideoPlayer();
        //顺序底标
        if (carouselsBeanList.size() > 0) {
            shopDetailBinding.tvBunnerSize.setText(String.valueOf(index % (carouselsBeanList.size()) + 1));
        } else {
            shopDetailBinding.tvBunnerSize.setText(String.valueOf(0));
        }
    }
}
