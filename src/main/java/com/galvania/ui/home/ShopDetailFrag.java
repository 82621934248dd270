/*
 * Shows one product's detail page inside the host activity and drives its buy, cart, favourite,
 * share and coupon actions. viewCreated reads productId and shopType from the arguments, wires the
 * listeners and the banner list, then calls getShopDetail, which fills the views from the server
 * reply, and loads the long description into a WebView. Purchases flow from a click, through
 * getPopInfo (which fetches the SKUs and opens the spec popup), into skuDetail, which either posts
 * to the cart or opens order confirmation; isAddShop, skuType and shopType carry the choice
 * between these steps. Scroll and slide events fade the host activity's toolbar and report the
 * page state to the host through FragmentInteraction.process.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.galvania.R;
import com.galvania.adapter.ShopDetailBannerAdp;
import com.galvania.base.BaseFragment;
import com.galvania.bean.ItemsBean;
import com.galvania.bean.NewShopCarBean;
import com.galvania.bean.PropertyBean;
import com.galvania.bean.ShopDetailBean;
import com.galvania.databinding.FragmentShopdetailLayoutBinding;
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
import com.galvania.widget.NewZpwPagerSlidingTabStrip;
import com.galvania.widget.SharePopu;
import com.galvania.widget.ShopDetailCouponsPopu;
import com.galvania.widget.SlideDetailsLayout;
import com.galvania.widget.VideoViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *  商品信息 Fragment
 */
public class ShopDetailFrag extends BaseFragment implements View.OnClickListener, SlideDetailsLayout.OnSlideDetailsListener, GradationScrollView.ScrollViewListener {

    /**
     * Binding for the inflated layout; createView sets it, so every other method relies on
     * createView having run first.
     */
    FragmentShopdetailLayoutBinding fragmentShopBinding;
    /**
     * Banner adapter built over carouselsBeanList; the detail callbacks append to that list and
     * then call notifyDataSetChanged on this adapter.
     */
    ShopDetailBannerAdp shopDetailBannerAdp;
    /**
     * WebView that shows the product description page; set up in initView.
     */
    private WebView webView;
    /**
     * Last successful detail reply; null until the detail request succeeds, and the brand, share,
     * coupon, favourite and purchase paths read it.
     */
    ShopDetailBean shopDetailBean;
    /**
     * Banner entries added by the detail callbacks; the scroll listener also reads its size to
     * compute the "current of total" counter.
     */
    List<ShopDetailBean.CarouselsBean> carouselsBeanList;
    /**
     * Spec popup from the latest getPopInfo reply; kept so that skuDetail can dismiss it after a
     * choice and onDestroy can dismiss it with the page.
     */
    private GoodsPropertyPop pops;
    /**
     * Decides in skuDetail whether a chosen SKU goes to the cart (true) or straight to order
     * confirmation (false); the cart and buy buttons and the popup's own two buttons set it before
     * skuDetail runs.
     */
    private boolean isAddShop;
    /**
     * Current favourite state; set from the detail reply and flipped by the add and cancel
     * callbacks, it chooses which of the two requests a tap on the favourite icon sends.
     */
    private boolean isCollec;
    /**
     * These four views belong to the host activity, not to this layout, and are looked up through
     * newShopDetailAty in viewCreated.
     */
    private RelativeLayout toolbarLayout;
    private NewZpwPagerSlidingTabStrip pagerSlidingTabStrip;
    private ImageView iv_new_shop_detail_back, iv_shop_detail_shopcar;
    /**
     * Stays 0 when the arguments carry no productId; it feeds the detail, SKU and web page
     * requests and the order item.
     */
    private int productId = 0;
    /**
     * Scroll distance over which the toolbar background fades from transparent to opaque white in
     * onScrollChanged.
     */
    private int height = 50;
    /**
     * Mode passed to GoodsPropertyPop: the cart and buy buttons set 0, and the spec row sets 0
     * only for shopType 2, otherwise 1.
     */
    private int skuType;
    private String productParam;
    private String detailPic;
    private String postUrl;
    private String codeUrl;
    /**
     * 0, the default used when the argument is absent, is the ordinary product; the value changes
     * the request parameters, the price labels, the SKU prices and the order extras.
     */
    private int shopType = 0;// 3 积分商城  2 新人专享
    /**
     * Activity description lines from the detail reply, listed in the dialog opened from the
     * activity row.
     */
    List<String> stringList;
    /**
     * Shop phone from the detail reply; the contact button does nothing while it is null or empty.
     */
    private String shopPhone;
    // 详情页是否已展开
    private boolean isDetail = false;
    private int scrollY = 0;
    /**
     * Host activity as FragmentInteraction; set in onAttach and cleared in onDetach.
     */
    private FragmentInteraction listterner;
    /**
     * Host activity, used to find the toolbar views and as the context for the coupon popup.
     */
    NewShopDetailAty newShopDetailAty;

    /**
     * Requires a host that is a NewShopDetailAty and implements FragmentInteraction; the cast runs
     * before the check, so any other host fails at the cast.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        newShopDetailAty = (NewShopDetailAty) context;
        // The host receives page events as integer codes through this interface; a host without it
        // is rejected with IllegalArgumentException.
        if (context instanceof FragmentInteraction)
            listterner = (FragmentInteraction) context;
        else
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates through data binding and keeps the binding, so later code reaches views as binding
     * fields instead of using findViewById.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        fragmentShopBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopdetail_layout, container, false);
        return fragmentShopBinding.getRoot();
    }

    /**
     * Runs after createView; the order inside matters, because the listeners and banner list must
     * exist before getShopDetail's callback fills them, and initView needs productId already
     * parsed.
     */
    @Override
    public void viewCreated(View view, Bundle savedInstanceState) {
        // Registers for ShopDetailEven so that onEvent can update the chosen-spec label;
        // onDestroyView undoes this registration.
        EventBus.getDefault().register(this);
        // getArguments must not be null, and both values are numeric strings; Integer.valueOf
        // throws NumberFormatException on other text, while a missing key keeps the default 0.
        if (getArguments().getString("productId") != null) {
            productId = Integer.valueOf(getArguments().getString("productId"));
        }
        if (getArguments().getString("shopType") != null) {
            shopType = Integer.valueOf(getArguments().getString("shopType"));
        }
        // The toolbar, tab strip, back icon and cart icon live in the host's layout, so
        // onScrollChanged changes the activity's views directly.
        toolbarLayout = newShopDetailAty.findViewById(R.id.new_shop_detail_toolbar);
        pagerSlidingTabStrip = newShopDetailAty.findViewById(R.id.psts_frag_micro_o2o);
        iv_new_shop_detail_back = newShopDetailAty.findViewById(R.id.iv_new_shop_detail_back);
        iv_shop_detail_shopcar = newShopDetailAty.findViewById(R.id.iv_shop_detail_shopcar);
        // Slide open or close events reach onStatucChanged, and the pull-up row opens the detail
        // part by calling smoothOpen.
        fragmentShopBinding.svSwitch.setOnSlideDetailsListener(this);
        fragmentShopBinding.llPullUp.setOnClickListener(this);
        fragmentShopBinding.evaluationAll.setOnClickListener(this);
        fragmentShopBinding.shopDetailToReceive.setOnClickListener(this);
        fragmentShopBinding.shopDetailEnterBrand.setOnClickListener(this);
        fragmentShopBinding.shopDetailImageShare.setOnClickListener(this);
        fragmentShopBinding.shopDetailGuigeRelative.setOnClickListener(this);
        fragmentShopBinding.relativeActivity.setOnClickListener(this);
        // These four use a method reference to onClick; they end up in the same switch as the
        // views above.
        fragmentShopBinding.shopDetailFavio.setOnClickListener(this::onClick);
        fragmentShopBinding.shopDetailTellSever.setOnClickListener(this::onClick);
        fragmentShopBinding.tvLoginAddCar.setOnClickListener(this::onClick);
        fragmentShopBinding.tvLoginImmediately.setOnClickListener(this::onClick);
        // Both lists start empty, so the banner adapter and the activity dialog have something
        // valid before the reply arrives.
        carouselsBeanList = new ArrayList<>();
        stringList = new ArrayList<>();
        // A horizontal LinearLayoutManager plus PagerSnapHelper makes the list page like a pager,
        // one item per swipe.
        shopDetailBannerAdp = new ShopDetailBannerAdp(mContext, carouselsBeanList);
        fragmentShopBinding.bannerRecyclre.setHorizontalScrollBarEnabled(true);
        LinearLayoutManager makeupTeachinglinearLayout = new LinearLayoutManager(mContext);
        makeupTeachinglinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentShopBinding.bannerRecyclre.setLayoutManager(makeupTeachinglinearLayout);
        fragmentShopBinding.bannerRecyclre.setAdapter(shopDetailBannerAdp);
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
        mPagerSnapHelper.attachToRecyclerView(fragmentShopBinding.bannerRecyclre);
        // Updates the "current" part of the banner counter each time the scroll state changes,
        // using the first visible position.
        fragmentShopBinding.bannerRecyclre.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int i = makeupTeachinglinearLayout.findFirstVisibleItemPosition();
                if (carouselsBeanList.size() > 0) {
                    // Maps the position to a 1-based index: with 3 entries and position 4, 4 % 3 =
                    // 1, then 1 % 3 = 1, plus 1 gives "2". The size check avoids a division by
                    // zero while the list is still empty.
                    fragmentShopBinding.tvBunnerSize.setText(String.valueOf(((i % carouselsBeanList.size()) % carouselsBeanList.size() + 1)));
                }
            }
        });
        // When a banner item's view is recycled, its player is released if it is the one the
        // manager is playing, so video does not keep running after its item leaves the screen.
        fragmentShopBinding.bannerRecyclre.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                // Every holder the adapter creates must be a VideoViewHolder; any other type would
                // fail this cast.
                if (((VideoViewHolder) holder).mVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        // Scroll offsets from the content scroll view go to onScrollChanged, which fades the host
        // toolbar.
        fragmentShopBinding.shopDetailScroll.setScrollViewListener(this::onScrollChanged);
        // Starts the asynchronous detail request; the views are filled later in its callback.
        getShopDetail();
        initView(fragmentShopBinding.getRoot());
    }

    /**
     * Loads the product detail and fills the page. The request goes to the public detail endpoint,
     * with a token header only when an access token is stored. Both callbacks fill the same views,
     * but they differ in the review label text and in how the member price is handled.
     */
    private void getShopDetail() {
        Map<String, String> map = new HashMap<>();
        // For ordinary products (shopType 0) only productId is sent; the other shop types also
        // send the type, so the server can return that shop's prices.
        if (shopType == 0) {
            map.put("productId", String.valueOf(productId));
        } else {
            map.put("type", String.valueOf(shopType));
            map.put("productId", String.valueOf(productId));
        }

        // An empty stored token means the user is not logged in, so the request is sent without
        // addHeaderToken; the else branch sends the same request with it.
        if ("".equals(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
            NetService.create(mContext).get().addUrl("https://api.mall.example/public/product/detail").
                    addParam(map).
                    addDefaultProgressing().
                    execute(new NetCallbackBase<ShopDetailBean>() {
                        @Override
                        public void onResult(boolean success, String msg, ShopDetailBean bean) {
                            super.onResult(success, msg, bean);
                            // On success the views are filled only if the bean is present; on
                            // failure the host receives process(4).
                            if (success) {
                                if (bean != null) {
                                    shopDetailBean = bean;
                                    // The anonymous branch labels the review count with
                                    // parentheses, while the logged-in branch uses a shorter
                                    // label.
                                    fragmentShopBinding.shopDetailEvaluation.setText("宝贝评价（" + bean.getCommentNum() + "）");
                                    isCollec = bean.isCollected();
                                    if (bean.isCollected()) {
                                        fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang_selected));
                                    } else {
                                        fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang));
                                    }
                                    shopPhone = bean.getShopPhone();
                                    fragmentShopBinding.shopDetailShopName.setText(bean.getProductName());
                                    fragmentShopBinding.shopDetailShopDes.setText(bean.getCaption());
                                    // An empty coupon text hides the "receive coupon" button; the
                                    // text view is set either way.
                                    if ("".equals(bean.getCoupon())) {
                                        fragmentShopBinding.shopDetailToReceive.setVisibility(View.GONE);
                                        fragmentShopBinding.tvFullReduction.setText(bean.getCoupon());
                                    } else {
                                        fragmentShopBinding.shopDetailToReceive.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvFullReduction.setText(bean.getCoupon());
                                    }

                                    // Activity type -1 hides the promotion row, 1 to 3 show it
                                    // with one of three promotion labels, and any other value
                                    // leaves the row as the layout defined it.
                                    if (bean.getActivityType() == -1) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.GONE);
                                    } else if (bean.getActivityType() == 1) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvSalesPromotionFullReduction.setText("满减");
                                    } else if (bean.getActivityType() == 2) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvSalesPromotionFullReduction.setText("满折");
                                    } else if (bean.getActivityType() == 3) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvSalesPromotionFullReduction.setText("满赠");
                                    }
                                    // Chooses the price lines by shop type: 0 shows the normal and
                                    // member prices, 2 shows the normal and new-user prices, and 3
                                    // hides the second line and shows points plus cash in the main
                                    // price.
                                    if (shopType == 0) {
                                        // Only this anonymous branch hides the member price when
                                        // it is empty; the logged-in branch always writes it.
                                        if ("".equals(bean.getLevelPrice())) {
                                            fragmentShopBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                                        } else {
                                            fragmentShopBinding.shopDetailLevelPrice.setText("会员价¥ " + bean.getLevelPrice());
                                        }
                                        fragmentShopBinding.shopDetailShopPrice.setText("¥ " + bean.getPrice());
                                    } else if (shopType == 2) {
                                        fragmentShopBinding.shopDetailShopPrice.setText("¥ " + bean.getPrice());
                                        fragmentShopBinding.shopDetailLevelPrice.setText("新人价¥ " + bean.getNewsPrice());
                                    } else if (shopType == 3) {
                                        fragmentShopBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                                        fragmentShopBinding.shopDetailShopPrice.setText(bean.getReward() + "积分+¥" + bean.getRewardPrice());
                                    }
                                    // Empty postage hides the postage line, but its text is still
                                    // set below, so the line is only hidden, never cleared.
                                    if ("".equals(bean.getPostage())) {
                                        fragmentShopBinding.shopDetailShopPostage.setVisibility(View.GONE);
                                    }
                                    fragmentShopBinding.shopDetailShopPostage.setText("快递：" + bean.getPostage());
                                    fragmentShopBinding.shopDetailMonthlySales.setText("累计销售:" + bean.getSoldCount() + "件");
                                    fragmentShopBinding.shopDetailShopMaketprice.setText("¥ " + bean.getMarketPrice());
                                    // ORs the strike-through flag into the existing paint flags,
                                    // so the market price is drawn crossed out while the other
                                    // flags are kept.
                                    fragmentShopBinding.shopDetailShopMaketprice.getPaint().setFlags(fragmentShopBinding.shopDetailShopMaketprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                                    fragmentShopBinding.shopDetailBrandName.setText(bean.getBrandName());
                                    fragmentShopBinding.shopDetailBrandDes.setText(bean.getBrandCaption());
                                    productParam = bean.getProductParam();
                                    detailPic = bean.getDetailPic();
                                    ImageUtil.displayImage(mContext, fragmentShopBinding.ivShopBrandImage, bean.getLogo());
                                    // Appends the carousel items to the existing list without
                                    // clearing it first, and each added entry gets the type value
                                    // 1.
                                    if (bean.getCarousels().size() > 0) {
                                        for (int i = 0; i < bean.getCarousels().size(); i++) {
                                            // Items whose video URL is null are skipped; an empty
                                            // string counts as present, and both inner branches
                                            // add the same entry.
                                            if (bean.getCarousels().get(i).getVideoUrl() != null) {
                                                if (!"".equals(bean.getCarousels().get(i).getVideoUrl())) {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(bean.getCarousels().get(i).getImgUrl(), bean.getCarousels().get(i).getVideoUrl(), 1));
                                                } else {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(bean.getCarousels().get(i).getImgUrl(), bean.getCarousels().get(i).getVideoUrl(), 1));
                                                }
                                            }
                                        }
                                        // Resets the banner counter to "1 / N", where N is the
                                        // number of entries now in the list.
                                        fragmentShopBinding.tvBunnerSize.setText(String.valueOf("1"));
                                        fragmentShopBinding.tvBunnerTotalNumber.setText(String.valueOf("/" + carouselsBeanList.size()));
                                    }
                                    // A present commentInfo shows the review block with the first
                                    // review; a missing one hides the whole block.
                                    if (bean.getCommentInfo() != null) {
                                        if(bean.getCommentInfo().getReplies() != null){
                                            fragmentShopBinding.shopStore.setVisibility(View.VISIBLE);
                                            String reply = "店家回复：" + bean.getCommentInfo().getReplies();
                                            // The span covers characters 0 to 5, which is exactly
                                            // the five-character reply prefix, so only the prefix
                                            // is drawn in black and the reply text keeps the
                                            // view's own color.
                                            SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(reply);
                                            ForegroundColorSpan prefixColorSpan = new ForegroundColorSpan(Color.rgb(0,0,0));  //黑色
                                            spanStrBuilder.setSpan(prefixColorSpan,0,5,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                            fragmentShopBinding.shopStore.setText(spanStrBuilder);
                                        }else{
                                            fragmentShopBinding.shopStore.setVisibility(View.GONE);
                                        }
                                        fragmentShopBinding.relativeComments.setVisibility(View.VISIBLE);
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.shopDetailEvaluationHeard, bean.getCommentInfo().getAvatar());
                                        fragmentShopBinding.shopDetailEvaluationName.setText(bean.getCommentInfo().getNickname());
                                        fragmentShopBinding.shopEvaluationText.setText(bean.getCommentInfo().getComment());
                                        fragmentShopBinding.itemServicesSentimentTime.setText(bean.getCommentInfo().getCreateDate());
                                        fragmentShopBinding.shopSku.setText("规格：" + bean.getCommentInfo().getAttributeValue());
                                        fragmentShopBinding.itemServicesSentimentRatingbar.setStar(Float.valueOf(bean.getCommentInfo().getLevel()));
                                        // An empty picture list hides the photo row; with 1 to 4
                                        // pictures, the first that many slots get images in list
                                        // order.
                                        if (bean.getCommentInfo().getPicList().size() != 0) {
                                            fragmentShopBinding.evaluationPhotoLinear.setVisibility(View.VISIBLE);
                                            switch (bean.getCommentInfo().getPicList().size()) {
                                                case 1:
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                    break;
                                                case 2:
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, bean.getCommentInfo().getPicList().get(1));
                                                    break;
                                                case 3:
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoThree, bean.getCommentInfo().getPicList().get(2));
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, bean.getCommentInfo().getPicList().get(1));
                                                    break;
                                                case 4:
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoThree, bean.getCommentInfo().getPicList().get(2));
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, bean.getCommentInfo().getPicList().get(1));
                                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoFour, bean.getCommentInfo().getPicList().get(3));
                                                    break;
                                            }
                                        } else {
                                            fragmentShopBinding.evaluationPhotoLinear.setVisibility(View.GONE);
                                        }
                                    } else {
                                        fragmentShopBinding.relativeComments.setVisibility(View.GONE);
                                    }
                                }
                                // The activity lines are replaced only when a bean arrived, so a
                                // null reply keeps the previous list.
                                if (bean != null) {
                                    stringList = bean.getActivityDesc();
                                }
                                // Refreshes the banner after the appends above; this also runs
                                // when the bean was null.
                                shopDetailBannerAdp.notifyDataSetChanged();
                            } else {
                                // On a failed request the host receives code 4, and no view is
                                // changed.
                                listterner.process(4);
                            }
                        }
                    }, ShopDetailBean.class);
        } else {
            // Same endpoint as the anonymous branch, with the token header added, so the reply can
            // carry user-specific fields such as the collected flag.
            NetService.create(mContext).get().addUrl("https://api.mall.example/public/product/detail").addHeaderToken().
                    addParam(map).
                    addDefaultProgressing().
                    execute(new NetCallbackBase<ShopDetailBean>() {
                        @Override
                        public void onResult(boolean success, String msg, ShopDetailBean bean) {
                            super.onResult(success, msg, bean);
                            if (success) {
                                if (bean != null) {
                                    shopDetailBean = bean;
                                    isCollec = bean.isCollected();
                                    if (bean.isCollected()) {
                                        fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang_selected));
                                    } else {
                                        fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang));
                                    }
                                    // The logged-in branch shows the review count without
                                    // parentheses.
                                    fragmentShopBinding.shopDetailEvaluation.setText("评价" + bean.getCommentNum());
                                    shopPhone = bean.getShopPhone();
                                    fragmentShopBinding.shopDetailShopName.setText(bean.getProductName());
                                    fragmentShopBinding.shopDetailShopDes.setText(bean.getCaption());
                                    if ("".equals(bean.getCoupon())) {
                                        fragmentShopBinding.shopDetailToReceive.setVisibility(View.GONE);
                                        fragmentShopBinding.tvFullReduction.setText(bean.getCoupon());
                                    } else {
                                        fragmentShopBinding.shopDetailToReceive.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvFullReduction.setText(bean.getCoupon());
                                    }
                                    if (bean.getActivityType() == -1) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.GONE);
                                    } else if (bean.getActivityType() == 1) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvSalesPromotionFullReduction.setText("满减");
                                    } else if (bean.getActivityType() == 2) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvSalesPromotionFullReduction.setText("满折");
                                    } else if (bean.getActivityType() == 3) {
                                        fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                                        fragmentShopBinding.tvSalesPromotionFullReduction.setText("满赠");
                                    }

                                    // Unlike the anonymous branch, the member price line is
                                    // written even when getLevelPrice is empty.
                                    if (shopType == 0) {
                                        fragmentShopBinding.shopDetailShopPrice.setText("¥ " + bean.getPrice());
                                        fragmentShopBinding.shopDetailLevelPrice.setText("会员价¥ " + bean.getLevelPrice());
                                    } else if (shopType == 2) {
                                        fragmentShopBinding.shopDetailShopPrice.setText("¥ " + bean.getPrice());
                                        fragmentShopBinding.shopDetailLevelPrice.setText("新人价¥ " + bean.getNewsPrice());
                                    } else if (shopType == 3) {
                                        fragmentShopBinding.shopDetailShopPrice.setText(bean.getReward() + "积分+¥" + bean.getRewardPrice());
                                        fragmentShopBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                                    }
                                    if ("".equals(bean.getPostage())) {
                                        fragmentShopBinding.shopDetailShopPostage.setVisibility(View.GONE);
                                    }
                                    fragmentShopBinding.shopDetailShopPostage.setText("快递：" + bean.getPostage());
                                    fragmentShopBinding.shopDetailMonthlySales.setText("累计销售:" + bean.getSoldCount() + "件");
                                    fragmentShopBinding.shopDetailShopMaketprice.setText("¥ " + bean.getMarketPrice());
                                    fragmentShopBinding.shopDetailShopMaketprice.getPaint().setFlags(fragmentShopBinding.shopDetailShopMaketprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                                    fragmentShopBinding.shopDetailBrandName.setText(bean.getBrandName());
                                    fragmentShopBinding.shopDetailBrandDes.setText(bean.getBrandCaption());
                                    productParam = bean.getProductParam();
                                    detailPic = bean.getDetailPic();
                                    ImageUtil.displayImage(mContext, fragmentShopBinding.ivShopBrandImage, bean.getLogo());
                                    if (bean.getCarousels().size() > 0) {
                                        for (int i = 0; i < bean.getCarousels().size(); i++) {
                                            if (bean.getCarousels().get(i).getVideoUrl() != null) {
                                                if (!"".equals(bean.getCarousels().get(i).getVideoUrl())) {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(bean.getCarousels().get(i).getImgUrl(), bean.getCarousels().get(i).getVideoUrl(), 1));
                                                } else {
                                                    carouselsBeanList.add(new ShopDetailBean.CarouselsBean(bean.getCarousels().get(i).getImgUrl(), bean.getCarousels().get(i).getVideoUrl(), 1));
                                                }
                                            }
                                        }
                                        fragmentShopBinding.tvBunnerSize.setText(String.valueOf("1"));
                                        fragmentShopBinding.tvBunnerTotalNumber.setText(String.valueOf("/" + carouselsBeanList.size()));
                                    }
                                }
                                // Here the review block is handled outside the bean null check, so
                                // a null bean falls through to hiding the review block.
                                if (bean != null && bean.getCommentInfo() != null) {
                                    if(bean.getCommentInfo().getReplies() != null){
                                        fragmentShopBinding.shopStore.setVisibility(View.VISIBLE);
                                        String reply = "店家回复：" + bean.getCommentInfo().getReplies();
                                        SpannableStringBuilder spanStrBuilder = new SpannableStringBuilder(reply);
                                        ForegroundColorSpan prefixColorSpan = new ForegroundColorSpan(Color.rgb(0,0,0));  //黑色
                                        spanStrBuilder.setSpan(prefixColorSpan,0,5,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                                        fragmentShopBinding.shopStore.setText(spanStrBuilder);
                                    }else{
                                        fragmentShopBinding.shopStore.setVisibility(View.GONE);
                                    }
                                    fragmentShopBinding.relativeComments.setVisibility(View.VISIBLE);
                                    ImageUtil.displayImagess(mContext, fragmentShopBinding.shopDetailEvaluationHeard, bean.getCommentInfo().getAvatar());
                                    fragmentShopBinding.shopDetailEvaluationName.setText(bean.getCommentInfo().getNickname());
                                    fragmentShopBinding.shopEvaluationText.setText(bean.getCommentInfo().getComment());
                                    fragmentShopBinding.itemServicesSentimentTime.setText(bean.getCommentInfo().getCreateDate());
                                    fragmentShopBinding.shopSku.setText("规格：" + bean.getCommentInfo().getAttributeValue());
                                    fragmentShopBinding.itemServicesSentimentRatingbar.setStar(Float.valueOf(bean.getCommentInfo().getLevel()));
                                    if (bean.getCommentInfo().getPicList().size() != 0) {
                                        fragmentShopBinding.evaluationPhotoLinear.setVisibility(View.VISIBLE);
                                        switch (bean.getCommentInfo().getPicList().size()) {
                                            case 1:
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                break;
                                            case 2:
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, bean.getCommentInfo().getPicList().get(1));
                                                break;
                                            case 3:
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoThree, bean.getCommentInfo().getPicList().get(2));
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, bean.getCommentInfo().getPicList().get(1));
                                                break;
                                            case 4:
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, bean.getCommentInfo().getPicList().get(0));
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoThree, bean.getCommentInfo().getPicList().get(2));
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, bean.getCommentInfo().getPicList().get(1));
                                                ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoFour, bean.getCommentInfo().getPicList().get(3));
                                                break;
                                        }
                                    } else {
                                        fragmentShopBinding.evaluationPhotoLinear.setVisibility(View.GONE);
                                    }
                                } else {
                                    fragmentShopBinding.relativeComments.setVisibility(View.GONE);
                                }
                                if (bean != null) {
                                    stringList = bean.getActivityDesc();
                                }
                                shopDetailBannerAdp.notifyDataSetChanged();
                            } else {
                                listterner.process(4);
                            }
                        }
                    }, ShopDetailBean.class);
        }
    }

    // 初始化webView
    private void initView(View view) {
        // Runs after getShopDetail has started, so productId is already parsed; the page loads in
        // parallel with the detail request.
        webView = view.findViewById(R.id.shop_web_content);
        // JavaScript and DOM storage are turned on for the description page; setting a plain
        // WebViewClient keeps link navigation inside this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        //设置 不让其直接调用系统浏览器对网页进行渲染
        webView.setWebViewClient(new WebViewClient());
        // 开启H5 DOM storage
        webView.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes the WebView fetch the page from the network instead of its HTTP
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        // Wide viewport together with overview mode scales the page to the WebView's width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        //    WebView加载web资源
        webView.loadUrl("https://api.mall.example/page/productDescription.html?productId=" + productId);
    }

    /**
     * Called by the slide layout when the lower detail part opens or closes.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Open sets isDetail and sends code 1 to the host; any other status clears isDetail and
        // sends 0. While isDetail is true, onScrollChanged stops changing the toolbar.
        if (status == SlideDetailsLayout.Status.OPEN) {
            isDetail = true;
            listterner.process(1);
        } else {
            isDetail = false;
            listterner.process(0);
        }
    }

    /**
     * Fades the host toolbar according to the content scroll position y, but only while the detail
     * part is closed.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The cart icon is made visible on every scroll event, whatever the state of the page.
        iv_shop_detail_shopcar.setVisibility(View.VISIBLE);
        scrollY += y;
        if (!isDetail) {
            // At the top (y at or below 0) the tab strip is hidden, the toolbar is fully
            // transparent, and the icons switch to the set used over the banner.
            if (y <= 0) {
                pagerSlidingTabStrip.setVisibility(View.GONE);
                iv_new_shop_detail_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_fanhui));
                iv_shop_detail_shopcar.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_gouwuche));
                toolbarLayout.setBackgroundColor(Color.argb(0, 144, 151, 255));
            } else if (y <= height) {
                pagerSlidingTabStrip.setVisibility(View.VISIBLE);
                float scale = (float) y / height;
                float alpha = (255 * scale);
                toolbarLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {
                pagerSlidingTabStrip.setVisibility(View.VISIBLE);
                iv_new_shop_detail_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_return));
                iv_shop_detail_shopcar.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zhuangpin_xiangqing_icon_gouwuche_heise));
                toolbarLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold the activity after it detaches.
        listterner = null;
    }

    /**
     * Most actions first check the stored access token; when it is empty they open LoginActivity
     * and return before doing anything else.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.evaluation_all:// 查看所有评价
                listterner.process(2);
                break;
            // Opens the lower detail part with animation, which then reports through
            // onStatucChanged.
            case R.id.ll_pull_up:
                fragmentShopBinding.svSwitch.smoothOpen(true);
                break;
            // Ignores rapid repeat taps, then opens the cart for a user who is logged in by
            // starting MainActivity with tab extra 3.
            case R.id.iv_shop_detail_shopcar:
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(mContext, MainActivity.class).putExtra("tab", 3));
                    break;
                }
            // The cart button opens the spec popup with skuType 0 and isAddShop true, so the SKU
            // chosen there goes to the cart.
            case R.id.tv_login_add_car:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    skuType = 0;
                    isAddShop = true;
                    getPopInfo();
                    break;
                }
            // The buy button opens the same popup but with isAddShop false, so skuDetail goes on
            // to order confirmation.
            case R.id.tv_login_immediately:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    skuType = 0;
                    isAddShop = false;
                    getPopInfo();
                    break;
                }
            // Dials the shop phone taken from the detail reply; nothing happens until a non-empty
            // number has arrived.
            case R.id.shop_detail_tell_sever:// 联系客服
                if (shopPhone == null || "".equals(shopPhone)) {
                    return;
                }
                CallUtils.call(mContext, shopPhone);
                break;
            // Opens the brand page with the brand id from shopDetailBean, so it needs the detail
            // reply to have arrived.
            case R.id.shopDetailEnterBrand: // 品牌界面
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    startActivity(new Intent(mContext, BrandAty.class).putExtra("brandId", shopDetailBean.getBrandId()));
                    break;
                }
            // After the login and double-tap checks, isCollec chooses between removing and adding
            // the favourite, and the request callbacks update the flag and the icon.
            case R.id.shop_detail_favio: // 商品收藏
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    if (AppUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (isCollec) { // 已经收藏状态 要取消
                        cancelCollection();
                    } else { // 添加收藏
                        addCollection();
                    }
                    break;
                }
            // Builds the share popup from the poster and QR code URLs in the detail reply and
            // shows it centred over the page.
            case R.id.shop_detail_image_share: // 分享
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    new SharePopu(mContext, shopDetailBean.getPoster(), shopDetailBean.getQrCodeUrl(), null, null).showAtLocation(fragmentShopBinding.shopDetailRl, Gravity.CENTER, 0, 0);
                    break;
                }
            // Shows the activity description lines in a list dialog; the click handler is empty,
            // so the dialog only displays them.
            case R.id.relative_activity: // 活动
                // Copies stringList into an array because the dialog helper takes a String array.
                String[] strings = new String[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    strings[i] = stringList.get(i);
                }
                DialogUtils.showListDialogs(mContext, "活动", strings, (dialog, which) -> {
                });
                break;
            // The spec row leaves isAddShop unchanged; the popup's own cart and buy buttons set it
            // before skuDetail runs.
            case R.id.shop_detail_guige_relative://选择规格
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    // New-user products (shopType 2) open the popup in mode 0 like the cart and
                    // buy buttons; all other types use mode 1.
                    if (shopType == 2) {
                        skuType = 0;
                    } else {
                        skuType = 1;
                    }
                    getPopInfo();
                    break;
                }
            // Opens the coupon popup for the product id from the detail reply, anchored to the
            // page root.
            case R.id.shop_detail_to_receive:
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                } else {
                    // The popup is kept in a field and uses the host activity as its context.
                    shopDetailCouponsPopu = new ShopDetailCouponsPopu(newShopDetailAty, shopDetailBean.getProductId());
                    shopDetailCouponsPopu.showSDpopu(fragmentShopBinding.shopDetailRl);
                    break;
                }
        }
    }

    /**
     * Coupon popup from the latest tap on the receive button.
     */
    ShopDetailCouponsPopu shopDetailCouponsPopu;

    /**
     * Fetches the product's SKUs and opens the spec popup. It stops early on a rapid repeat tap,
     * when not logged in (opening login), when the detail has not loaded, or when the product is
     * not on sale.
     */
    private void getPopInfo() {
        // This double-tap guard applies even to callers that have already passed their own guard.
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            // The on-sale check below needs the detail reply, so nothing happens until
            // getShopDetail has succeeded.
            if (shopDetailBean == null) {
                return;
            }
            // Only a selling value of exactly 1 allows buying; any other value shows the off-sale
            // toast and stops.
            if (shopDetailBean.getSelling() != 1){
                ToastUtil.showShort(mContext,"商品已下架,不能购买!");
                return;
            }
            // The request carries no progress dialog, unlike the detail request; nothing happens
            // when it fails or returns no bean.
            NetService.create(mContext).get().addUrl("https://api.mall.example/public/product/skus").
                    addHeaderToken().addParam("productId", productId).
                    execute(new NetCallbackBase<PropertyBean>() {
                        @Override
                        public void onResult(boolean success, String msg, PropertyBean bean) {
                            super.onResult(success, msg, bean);
                            if (success && bean != null) {
                                // preProcess runs on the bean before any SKU price is overwritten
                                // below.
                                bean.preProcess();
                                // Sets each SKU's display price by shop type: new-user products
                                // use the new-user price; otherwise a SKU flagged isBargainProduct
                                // == 1 uses its bargain price and any other uses its member price.
                                if (shopType == 2) {
                                    for (PropertyBean.SkusBean skusBean : bean.getSkus()) {
                                        skusBean.setSkuPrice(skusBean.getNewPrice());
                                    }
                                } else {
                                    for (PropertyBean.SkusBean skusBean : bean.getSkus()) {
                                        skusBean.setSkuPrice(skusBean.getIsBargainProduct() == 1 ? skusBean.getBargainPrice() : skusBean.getLevelPrice());
                                    }
                                }
                                // The last argument is 1 for the points mall (shopType 3) and 0
                                // otherwise; the popup is shown centred over the page root.
                                pops = new GoodsPropertyPop(mContext, bean, skuType, shopType == 3 ? 1 : 0);
                                pops.showAtLocation(fragmentShopBinding.shopDetailRl, Gravity.CENTER, 0, 0);
                                // The popup's cart button forces isAddShop to true before
                                // skuDetail, whatever opened the popup.
                                pops.setOnAddShopCarClick((skusBean, goodsNum, attributes) -> {
                                    isAddShop = true;
                                    skuDetail(skusBean, goodsNum, attributes);
                                });
                                // The popup's buy-now button forces isAddShop to false before
                                // skuDetail.
                                pops.setOnBuyNowClick((skusBean, goodsNum, attributes) -> {
                                    isAddShop = false;
                                    skuDetail(skusBean, goodsNum, attributes);
                                });
                                // This generic confirm callback keeps whatever isAddShop the
                                // opening button or an earlier choice left.
                                pops.setOnClick((skusBean, goodsNum, attributes) -> {
                                    skuDetail(skusBean, goodsNum, attributes);
                                });
                            }
                        }
                    }, PropertyBean.class);
        }
    }

    /**
     * Carries out the chosen SKU action: with isAddShop set it posts the SKU and count to the
     * cart; otherwise it builds a one-item order and opens ConfirmOrderAtyX. It uses the pops
     * field, so it must only be called while that popup exists.
     */
    private void skuDetail(PropertyBean.SkusBean skusBeans, int goodsNum, String attributes) {
        // The popup is dismissed only after the cart request succeeds, so a failed request leaves
        // it open for another try.
        if (isAddShop) {
            NetService.create(mContext).post().addUrl("https://api.mall.example/app/cart/put-V2").
                    addHeaderToken().
                    addParam("skuId", skusBeans.getId()).
                    addParam("count", goodsNum).
                    execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean success, String msg, String bean) {
                            super.onResult(success, msg, bean);
                            if (success) {
                                pops.dismiss();
                                // Records an analytics event for a successful add to cart.
                                MobclickAgent.onEvent(mContext, "ZFC12");
                                ToastUtil.showShort(mContext, "加入购物车成功！");
                            }
                        }
                    }, String.class);
        } else {
            // For buy-now the popup is closed at once, before the order screen opens.
            pops.dismiss();
            // The order screen receives a list holding one shop group, and that group holds the
            // single item built below.
            List<NewShopCarBean> orderInfos = new ArrayList<>();
            List<ItemsBean> goodsInfos = new ArrayList<>();
            // New-user products send type 3 and charge skuPrice × count; the other two branches
            // send type 1.
            if (shopType == 2) {
                // The spec text after the first full-width colon becomes the item's attribute:
                // "颜色：红" gives "红", and text without that colon is kept whole, because indexOf
                // returns -1 and substring(0) returns the entire string.
                goodsInfos.add(new ItemsBean(skusBeans.getThumbnail(), productId, skusBeans.getSkuPrice(), Integer.valueOf(goodsNum), attributes.substring(attributes.indexOf("：") + 1), shopDetailBean.getProductName(), skusBeans.getRewardPrice(), skusBeans.getReward(), skusBeans.getId()));
                orderInfos.add(new NewShopCarBean(shopDetailBean.getShopName(), goodsInfos));
                // money is StringUtil.mul on the unit price and goodsNum, both parsed with
                // Double.valueOf, so skuPrice must be a numeric string; a price "12.5" with count
                // 2 passes mul(12.5, 2.0).
                mContext.startActivity(new Intent(mContext, ConfirmOrderAtyX.class).
                        putExtra("type", 3).putExtra("orderType", shopType).
                        putExtra("skuId", String.valueOf(skusBeans.getId())).
                        putExtra("numb", String.valueOf(goodsNum)).
                        putExtra("shopInfo", (Serializable) orderInfos).
                        putExtra("money", StringUtil.mul(Double.valueOf(skusBeans.getSkuPrice()), Double.valueOf(goodsNum))));
            } else if (shopType == 3) {//积分商城
                // The points-mall item is built the same way as the new-user item, but its money
                // below uses rewardPrice × count instead of skuPrice × count.
                goodsInfos.add(new ItemsBean(skusBeans.getThumbnail(), productId, skusBeans.getSkuPrice(), Integer.valueOf(goodsNum), attributes.substring(attributes.indexOf("：") + 1), shopDetailBean.getProductName(), skusBeans.getRewardPrice(), skusBeans.getReward(), skusBeans.getId()));
                orderInfos.add(new NewShopCarBean(shopDetailBean.getShopName(), goodsInfos));
                // orderType always carries the raw shopType, so the order screen can tell these
                // cases apart even though two of them share type 1.
                mContext.startActivity(new Intent(mContext, ConfirmOrderAtyX.class).
                        putExtra("type", 1).putExtra("orderType", shopType).
                        putExtra("skuId", String.valueOf(skusBeans.getId())).
                        putExtra("numb", String.valueOf(goodsNum)).
                        putExtra("shopInfo", (Serializable) orderInfos).putExtra("money", StringUtil.mul(Double.valueOf(skusBeans.getRewardPrice()), Double.valueOf(goodsNum))));
            } else {// 普通商品
                // For ordinary products an empty string takes the reward price's place in the
                // item, and money is skuPrice × count.
                goodsInfos.add(new ItemsBean(skusBeans.getThumbnail(), productId, skusBeans.getSkuPrice(), Integer.valueOf(goodsNum), attributes.substring(attributes.indexOf("：") + 1), shopDetailBean.getProductName(), "", skusBeans.getReward(), skusBeans.getId()));
                orderInfos.add(new NewShopCarBean(shopDetailBean.getShopName(), goodsInfos));
                mContext.startActivity(new Intent(mContext, ConfirmOrderAtyX.class).
                        putExtra("type", 1).putExtra("orderType", shopType).
                        putExtra("skuId", String.valueOf(skusBeans.getId())).
                        putExtra("numb", String.valueOf(goodsNum)).putExtra("shopInfo", (Serializable) orderInfos).
                        putExtra("money", StringUtil.mul(Double.valueOf(skusBeans.getSkuPrice()), Double.valueOf(goodsNum))));
            }
        }
    }

    /**
     * Adds this product to the favourites; it does nothing before the detail reply has arrived.
     */
    private void addCollection() {
        // The product id sent comes from shopDetailBean, not from the productId field.
        if (shopDetailBean == null) {
            return;
        }
        NetService.create(mContext).addUrl("https://api.mall.example/app/myFavourite/addFavourite").
                addHeaderToken().
                addParam("productIds", shopDetailBean.getProductId()).
                execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String bean) {
                        super.onResult(success, msg, bean);
                        // Only success updates the flag and the icon and shows the server message;
                        // a failure changes nothing and shows no message.
                        if (success) {
                            isCollec = true;
                            fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang_selected));
                            ToastUtil.showShort(mContext, msg);
                            ToastUtil.showShort(mContext, msg);
                        }
                    }
                }, String.class);
    }

    /**
     * Removes this product from the favourites, using the product id from shopDetailBean; the only
     * caller reaches it only when isCollec is true.
     */
    private void cancelCollection() {
        NetService.create(mContext).addUrl("https://api.mall.example/app/myFavourite/deleteFavourite").
                addHeaderToken().
                addParam("productIds", shopDetailBean.getProductId()).
                execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean success, String msg, String bean) {
                        super.onResult(success, msg, bean);
                        // Success clears the flag, restores the plain icon and shows a fixed
                        // message; a failure shows the server's message instead.
                        if (success) {
                            isCollec = false;
                            fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang));
                            ToastUtil.showShort(mContext, "取消收藏");
                        } else {
                            ToastUtil.showShort(mContext, msg);
                        }
                    }
                }, String.class);
    }

    /**
     * The subscriber gives no thread mode, so EventBus uses its default and calls this on the
     * posting thread; since it writes to a view, events must be posted from the main thread.
     */
    @Subscribe
    public void onEvent(ShopDetailEven shopDetailEven) {
        // Shows the two chosen attributes as one "selected" label, joined by a full-width comma.
        fragmentShopBinding.tvFullReductionGuige.setText("已选：" + shopDetailEven.getOneAttr() + "，" + shopDetailEven.getTwoAttr());
    }


    /**
     * Implemented by the host. This fragment sends 0 when the detail part closes, 1 when it opens,
     * 2 for "view all reviews", and 4 when the detail request fails.
     */
    public interface FragmentInteraction {
        void process(int index);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the current video player whenever the fragment stops, so playback does not
        // continue in the background.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in viewCreated, so no more events are delivered after the
        // view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a spec popup that is still showing and drops the reference, so it does not
        // outlive the fragment.
        if (pops != null) {
            pops.dismiss();
            pops = null;
        }
    }
}
