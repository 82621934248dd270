/*
 * Shows one product's detail page inside the host detail activity and turns taps into cart, order,
 * favourite, share and coupon actions. On view creation it registers with EventBus, observes the
 * view model's product-detail LiveData, reads productId and shopType from the arguments, wires
 * listeners and the banner list, and then asks the view model to load the detail. When the result
 * arrives, the observer fills the text, price, banner and comment views. shopType, the loaded
 * shopDetailBean and isAddShop are shared state: they decide which prices are shown and what the
 * SKU popup leads to. Scroll and slide callbacks recolor the activity's toolbar and report state
 * changes to the host through FragmentInteraction.process.
 */
package com.galvania.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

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
import com.galvania.model.bean.Lcee;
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
import com.galvania.viewmodel.DeductionShopListViewModel;
import com.galvania.widget.GoodsPropertyPop;
import com.galvania.widget.GradationScrollView;
import com.galvania.widget.NewZpwPagerSlidingTabStrip;
import com.galvania.widget.SharePopu;
import com.galvania.widget.ShopDetailCouponsPopu;
import com.galvania.widget.SlideDetailsLayout;
import com.galvania.widget.VideoViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商品详情
 */
public class ShopDetailDeductionFrag extends BaseFragment implements View.OnClickListener, SlideDetailsLayout.OnSlideDetailsListener, GradationScrollView.ScrollViewListener {
    /**
     * Looked up from the host activity's layout in viewCreated, not from this fragment's binding,
     * so it is null until then.
     */
    private ImageView iv_shop_detail_shopcar;//购物车
    private WebView webView;
    private RelativeLayout toolbarLayout;
    FragmentShopdetailLayoutBinding fragmentShopBinding;
    NewDeductionShopDetailAty newShopDetailAty;
    private DeductionShopListViewModel viewModel;
    private GoodsPropertyPop pops;
    /**
     * Chooses what skuDetail does with the chosen SKU: true posts it to the cart, false opens
     * order confirmation.
     */
    private boolean isAddShop;
    /**
     * Parsed from the "productId" argument and left at 0 when that argument is absent. The value
     * is sent as-is to the detail request, the SKU request and the description page.
     */
    private int productId = 0;
    ShopDetailBean shopDetailBean;
    /**
     * Scroll distance over which onScrollChanged fades the toolbar background from transparent to
     * opaque white.
     */
    private int height = 50;
    /**
     * Parsed from the "shopType" argument. Values 0, 2, 3 and 4 change the prices, the popup mode
     * and the order extras; any other value takes the final else branches of getPopInfo and
     * skuDetail.
     */
    private int shopType = 0;//套餐类型
    private String detailPic;
    private String productParam;
    private String codeUrl;
    /**
     * Mode handed to GoodsPropertyPop. The cart and buy buttons set 0; the spec row sets 0 when
     * shopType is 2 and 1 otherwise.
     */
    private int skuType;
    private String shopPhone;
    List<ShopDetailBean.CarouselsBean> carouselsBeanList;
    List<String> stringList;
    /**
     * Set from the loaded detail, and flipped only after a favourite add or delete request
     * succeeds.
     */
    private boolean isCollec;
    ShopDetailBannerAdp shopDetailBannerAdp;
    ShopDetailCouponsPopu shopDetailCouponsPopu;
    private ImageView iv_new_shop_detail_back;//返回
    private NewZpwPagerSlidingTabStrip pagerSlidingTabStrip;
    /**
     * True while the slide layout shows the detail half; onScrollChanged leaves the toolbar
     * untouched in that state.
     */
    private boolean isDetail = false;
    private int scrollY = 0;

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        iv_shop_detail_shopcar.setVisibility(View.VISIBLE);
        scrollY += y;
        // While the slide layout is open, the toolbar keeps whatever look it last had.
        if (!isDetail) {
            if (y <= 0) {   //设置标题的背景颜色
                // At or above the top, the tab strip is hidden, the first pair of icon drawables
                // is shown and the toolbar background is fully transparent.
                pagerSlidingTabStrip.setVisibility(View.GONE);
                iv_new_shop_detail_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_fanhui));
                iv_shop_detail_shopcar.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_gouwuche));
                toolbarLayout.setBackgroundColor(Color.argb(0, 144, 151, 255));
            } else if (y > 0 && y <= height) { //滚动距离不超过height时，背景透明度渐变
                pagerSlidingTabStrip.setVisibility(View.VISIBLE);
                // Linear fade. With height 50 and y = 25, scale is 0.5, alpha is 127.5 and the int
                // cast gives 127; y = 50 gives 255.
                float scale = (float) y / height;
                float alpha = (255 * scale);
                //这里设置透明度变化，可以达到一种渐变的效果
                toolbarLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            } else {
                // Past height, the toolbar is opaque white and the back and cart icons switch to
                // the second pair of drawables. Only this band and the top band swap icons, so
                // during the fade the icons stay as the last band left them.
                pagerSlidingTabStrip.setVisibility(View.VISIBLE);
                iv_new_shop_detail_back.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_return));
                iv_shop_detail_shopcar.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.zhuangpin_xiangqing_icon_gouwuche_heise));
                toolbarLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        }
    }


    /**
     * Host callback, set in onAttach and cleared in onDetach.
     */
    private FragmentInteraction listterner;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast runs before the interface check, so a host that is not
        // NewDeductionShopDetailAty fails here with ClassCastException rather than the
        // IllegalArgumentException below.
        newShopDetailAty = (NewDeductionShopDetailAty) context;
        if (!(context instanceof FragmentInteraction)) {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
        listterner = (FragmentInteraction) context;
    }

    /**
     * Codes this fragment sends through process: 1 when the slide layout opens, 0 for any other
     * slide status, 2 for the all-comments tap, and 4 when the detail result has no data.
     */
    public interface FragmentInteraction {
        void process(int type);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in viewCreated; the check avoids unregistering an object
        // that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Uses EventBus's default posting thread mode, and the handler writes to a view, so the event
     * must be posted on the main thread. The two attributes are joined with a full-width comma.
     */
    @Subscribe
    public void onEvent(ShopDetailEven even) {
        fragmentShopBinding.tvFullReductionGuige.setText("已选：" + even.getOneAttr() + "，" + even.getTwoAttr());
    }

    @Override
    public void viewCreated(View view, final Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so ShopDetailEven updates reach only
        // a fragment whose view exists.
        EventBus.getDefault().register(this);
        // Scoped to this fragment, so the view model and its detail LiveData survive configuration
        // changes while the fragment exists.
        viewModel = ViewModelProviders.of(this).get(DeductionShopListViewModel.class);
        // Bound to this fragment's lifecycle and attached before getShopDetail() starts the load
        // at the end of this method.
        viewModel.getGoodsDetailBean().observe(this, new Observer<Lcee<ShopDetailBean>>() {
            @Override
            public void onChanged(Lcee<ShopDetailBean> shopDetailBeanLcee) {


                // A result without data is not drawn; the host is told with code 4 instead.
                if (shopDetailBeanLcee.getData() != null) {
                    if (shopDetailBeanLcee.getData() != null) {
                        shopDetailBean = shopDetailBeanLcee.getData();
                        fragmentShopBinding.shopDetailEvaluation.setText("宝贝评价（" + shopDetailBean.getCommentNum() + "）");
                        isCollec = shopDetailBean.isCollected();
                        if (isCollec) {
                            fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang_selected));
                        } else {
                            fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang));
                        }
                        shopPhone = shopDetailBean.getShopPhone();
                        fragmentShopBinding.shopDetailShopName.setText(shopDetailBean.getProductName());
                        fragmentShopBinding.shopDetailShopDes.setText(shopDetailBean.getCaption());//商品副标题

                        //优惠券
                        if ("".equals(shopDetailBean.getCoupon())) {
                            // Whatever the coupon text, the receive entry is hidden and the text
                            // is shown as given.
                            fragmentShopBinding.shopDetailToReceive.setVisibility(View.GONE);
                            fragmentShopBinding.tvFullReduction.setText(shopDetailBean.getCoupon());
                        } else {
                            fragmentShopBinding.shopDetailToReceive.setVisibility(View.GONE);
                            fragmentShopBinding.tvFullReduction.setText(shopDetailBean.getCoupon());
                        }

                        //活动类型（-1-无活动，1-满减，2-满折，3-满赠）
                        if (shopDetailBean.getActivityType() == -1) {
                            // An activity type other than -1, 1, 2 or 3 leaves the activity row's
                            // visibility and label as the layout had them.
                            fragmentShopBinding.relativeActivity.setVisibility(View.GONE);
                        } else if (shopDetailBean.getActivityType() == 1) {
                            fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                            fragmentShopBinding.tvSalesPromotionFullReduction.setText("满减");
                        } else if (shopDetailBean.getActivityType() == 2) {
                            fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                            fragmentShopBinding.tvSalesPromotionFullReduction.setText("满折");
                        } else if (shopDetailBean.getActivityType() == 3) {
                            fragmentShopBinding.relativeActivity.setVisibility(View.VISIBLE);
                            fragmentShopBinding.tvSalesPromotionFullReduction.setText("满赠");
                        }

                        // The price layout depends on shopType. 0 shows the member price when
                        // present, 2 shows the price plus the new-user price, and 4 puts the
                        // deduction amount and base price on one line. For 3 or any other value,
                        // both price views keep their layout text.
                        if (shopType == 0) {
                            // An empty member price hides its view; a non-empty one gets its label
                            // and a currency sign.
                            if ("".equals(shopDetailBean.getLevelPrice())) {
                                fragmentShopBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                            } else {
                                fragmentShopBinding.shopDetailLevelPrice.setText("会员价¥ " + shopDetailBean.getLevelPrice());
                            }
                            fragmentShopBinding.shopDetailShopPrice.setText("¥ " + shopDetailBean.getPrice());
                        } else if (shopType == 2) {
                            fragmentShopBinding.shopDetailShopPrice.setText("¥ " + shopDetailBean.getPrice());
                            fragmentShopBinding.shopDetailLevelPrice.setText("新人价¥ " + shopDetailBean.getNewsPrice());
                        } else if (shopType == 4) {  //抵扣套餐
                            fragmentShopBinding.shopDetailLevelPrice.setVisibility(View.GONE);
                            fragmentShopBinding.shopDetailShopPrice.setText(shopDetailBean.getDeductPrice() + "现金券+" + "¥" + shopDetailBean.getBasePrice());
                        }
                        // An empty postage hides the postage row; the labelled text below is set
                        // either way.
                        if ("".equals(shopDetailBean.getPostage())) {
                            fragmentShopBinding.shopDetailShopPostage.setVisibility(View.GONE);
                        }
                        fragmentShopBinding.shopDetailShopPostage.setText("快递：" + shopDetailBean.getPostage());
                        fragmentShopBinding.shopDetailMonthlySales.setText("累计销售:" + shopDetailBean.getSoldCount() + "件");
                        fragmentShopBinding.shopDetailShopMaketprice.setText("¥ " + shopDetailBean.getMarketPrice());
                        // OR-ing the flag keeps the paint's existing flags and adds the
                        // strike-through line.
                        fragmentShopBinding.shopDetailShopMaketprice.getPaint().setFlags(fragmentShopBinding.shopDetailShopMaketprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        fragmentShopBinding.shopDetailBrandName.setText(shopDetailBean.getBrandName());
                        fragmentShopBinding.shopDetailBrandDes.setText(shopDetailBean.getBrandCaption());

                        //详情规格
                        productParam = shopDetailBean.getProductParam();
                        detailPic = shopDetailBean.getDetailPic();

                        ImageUtil.displayImage(mContext, fragmentShopBinding.ivShopBrandImage, shopDetailBean.getLogo());
                        // Only carousel entries whose video URL is non-null are copied, each with
                        // type 1. The list is appended to in place before the adapter is notified
                        // further down.
                        if (shopDetailBean.getCarousels().size() > 0) {
                            for (int x = 0; x < shopDetailBean.getCarousels().size(); x++) {  //轮播图
                                if (shopDetailBean.getCarousels().get(x).getVideoUrl() != null) {
                                    if (!"".equals(shopDetailBean.getCarousels().get(x).getVideoUrl())) {
                                        carouselsBeanList.add(new ShopDetailBean.CarouselsBean(shopDetailBean.getCarousels().get(x).getImgUrl(), shopDetailBean.getCarousels().get(x).getVideoUrl(), 1));
                                    } else {

                                        carouselsBeanList.add(new ShopDetailBean.CarouselsBean(shopDetailBean.getCarousels().get(x).getImgUrl(), shopDetailBean.getCarousels().get(x).getVideoUrl(), 1));
                                    }
                                }

                            }
                            // The indicator starts at page 1 and shows the total as "/" plus the
                            // copied count; for example, three copied entries give "1" and "/3".
                            fragmentShopBinding.tvBunnerSize.setText("1");
                            fragmentShopBinding.tvBunnerTotalNumber.setText(String.valueOf("/" + carouselsBeanList.size()));
                        }


                        //评论
                        if (shopDetailBean.getCommentInfo() != null) {
                            // A non-null reply shows the reply row. Otherwise that row is hidden
                            // while the rest of the comment still shows.
                            if (shopDetailBean.getCommentInfo().getReplies() != null) {
                                fragmentShopBinding.shopStore.setVisibility(View.VISIBLE);
                                String test = "店家回复：" + shopDetailBean.getCommentInfo().getReplies();
                                SpannableStringBuilder style = new SpannableStringBuilder(test);
                                // The span covers characters 0 to 5, which is exactly the
                                // five-character reply prefix, so only the prefix is black and the
                                // reply keeps the view's own color.
                                style.setSpan(new ForegroundColorSpan(Color.rgb(0, 0, 0)), 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//黑色
                                fragmentShopBinding.shopStore.setText(style);
                            } else {
                                fragmentShopBinding.shopStore.setVisibility(View.GONE);
                            }
                            fragmentShopBinding.relativeComments.setVisibility(View.VISIBLE);
                            ImageUtil.displayImagess(mContext, fragmentShopBinding.shopDetailEvaluationHeard, shopDetailBean.getCommentInfo().getAvatar());
                            fragmentShopBinding.shopDetailEvaluationName.setText(shopDetailBean.getCommentInfo().getNickname());
                            fragmentShopBinding.shopEvaluationText.setText(shopDetailBean.getCommentInfo().getComment());
                            fragmentShopBinding.itemServicesSentimentTime.setText(shopDetailBean.getCommentInfo().getCreateDate());
                            fragmentShopBinding.shopSku.setText("规格：" + shopDetailBean.getCommentInfo().getAttributeValue());
                            fragmentShopBinding.itemServicesSentimentRatingbar.setStar(Float.valueOf(shopDetailBean.getCommentInfo().getLevel()));

                            // An empty picture list hides the photo row. Otherwise the switch
                            // fills slots one to four from list indexes 0 to 3, each slot only
                            // when the list has that many entries.
                            if (shopDetailBean.getCommentInfo().getPicList().size() != 0) {
                                fragmentShopBinding.evaluationPhotoLinear.setVisibility(View.VISIBLE);
                                switch (shopDetailBean.getCommentInfo().getPicList().size()) {
                                    case 1:
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, shopDetailBean.getCommentInfo().getPicList().get(0));
                                        break;
                                    case 2:
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, shopDetailBean.getCommentInfo().getPicList().get(0));
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, shopDetailBean.getCommentInfo().getPicList().get(1));
                                        break;
                                    case 3:
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, shopDetailBean.getCommentInfo().getPicList().get(0));
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoThree, shopDetailBean.getCommentInfo().getPicList().get(2));
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, shopDetailBean.getCommentInfo().getPicList().get(1));
                                        break;
                                    case 4:
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoOne, shopDetailBean.getCommentInfo().getPicList().get(0));
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoThree, shopDetailBean.getCommentInfo().getPicList().get(2));
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoTwo, shopDetailBean.getCommentInfo().getPicList().get(1));
                                        ImageUtil.displayImagess(mContext, fragmentShopBinding.evaluationPhotoFour, shopDetailBean.getCommentInfo().getPicList().get(3));
                                        break;
                                }
                            } else {
                                fragmentShopBinding.evaluationPhotoLinear.setVisibility(View.GONE);
                            }
                        } else {
                            fragmentShopBinding.relativeComments.setVisibility(View.GONE);
                        }

                    }
                    // Replaces the empty list made in viewCreated; the activity dialog in onClick
                    // reads this list.
                    stringList = shopDetailBean.getActivityDesc();
                    // Redraws the banner after the carousel entries were appended above.
                    shopDetailBannerAdp.notifyDataSetChanged();


                } else {
                    listterner.process(4);
                }

            }
        });
        // Both arguments arrive as strings and are parsed with Integer.valueOf, so a non-numeric
        // value throws NumberFormatException. getArguments() must not be null.
        if (getArguments().getString("productId") != null) {
            productId = Integer.valueOf(getArguments().getString("productId"));
        }
        if (getArguments().getString("shopType") != null) {
            shopType = Integer.valueOf(getArguments().getString("shopType"));
        }
        // These views belong to the host activity's layout, so onAttach must have stored
        // newShopDetailAty first.
        toolbarLayout = (RelativeLayout) newShopDetailAty.findViewById(R.id.new_shop_detail_toolbar);
        pagerSlidingTabStrip = (NewZpwPagerSlidingTabStrip) newShopDetailAty.findViewById(R.id.psts_frag_micro_o2o);
        iv_new_shop_detail_back = (ImageView) newShopDetailAty.findViewById(R.id.iv_new_shop_detail_back);
        iv_shop_detail_shopcar = (ImageView) newShopDetailAty.findViewById(R.id.iv_shop_detail_shopcar);
        // Every listener set here routes to onClick, which dispatches on the view id.
        fragmentShopBinding.svSwitch.setOnSlideDetailsListener(this);
        fragmentShopBinding.llPullUp.setOnClickListener(this);
        fragmentShopBinding.evaluationAll.setOnClickListener(this);
        fragmentShopBinding.shopDetailToReceive.setOnClickListener(this);
        fragmentShopBinding.shopDetailEnterBrand.setOnClickListener(this);
        fragmentShopBinding.shopDetailImageShare.setOnClickListener(this);
        fragmentShopBinding.shopDetailGuigeRelative.setOnClickListener(this);
        fragmentShopBinding.relativeActivity.setOnClickListener(this); //活动
        fragmentShopBinding.shopDetailFavio.setOnClickListener(this);
        fragmentShopBinding.shopDetailTellSever.setOnClickListener(this);
        fragmentShopBinding.tvLoginAddCar.setOnClickListener(this);
        fragmentShopBinding.tvLoginImmediately.setOnClickListener(this);
        //轮播图
        carouselsBeanList = new ArrayList<>();
        // The observer's callback appends to carouselsBeanList, notifies this adapter and replaces
        // stringList, so all three must exist before getShopDetail() is called below.
        stringList = new ArrayList<>();
        shopDetailBannerAdp = new ShopDetailBannerAdp(mContext, carouselsBeanList);
        fragmentShopBinding.bannerRecyclre.setHorizontalScrollBarEnabled(true);
        final LinearLayoutManager makeupTeachinglinearLayout = new LinearLayoutManager(mContext);
        makeupTeachinglinearLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
        fragmentShopBinding.bannerRecyclre.setLayoutManager(makeupTeachinglinearLayout);
        fragmentShopBinding.bannerRecyclre.setAdapter(shopDetailBannerAdp);
        // PagerSnapHelper makes each fling settle on a single banner page, so the first visible
        // position marks the current page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(fragmentShopBinding.bannerRecyclre);
        fragmentShopBinding.bannerRecyclre.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstVisibleItemPosition = makeupTeachinglinearLayout.findFirstVisibleItemPosition();
                // For example, with first visible position 2 and five entries, 2 % 5 % 5 + 1 gives
                // 3 as the one-based page number.
                fragmentShopBinding.tvBunnerSize.setText(String.valueOf((firstVisibleItemPosition % carouselsBeanList.size()) % carouselsBeanList.size() + 1));
            }
        });
        fragmentShopBinding.bannerRecyclre.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // The cast assumes the banner adapter creates only VideoViewHolder instances.
                VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
                // A player is released only if it is the manager's current one, so recycling an
                // idle page leaves the active player alone.
                if (videoViewHolder.mVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
                }
            }
        });
        // The method reference points back at this fragment's own onScrollChanged, so scroll
        // offsets drive the toolbar fade.
        fragmentShopBinding.shopDetailScroll.setScrollViewListener(this::onScrollChanged);
        // The load starts last, once the observer, lists, adapter and listeners are ready.
        getShopDetail();
        initView(fragmentShopBinding.getRoot());
    }


    //详情
    private void getShopDetail() {
        // The result comes back through the LiveData observed in viewCreated, not as a return
        // value.
        viewModel.getGoodsDetail(productId);
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container. The binding is kept because viewCreated and
        // every callback reach views through it.
        fragmentShopBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopdetail_layout, container, false);
        return fragmentShopBinding.getRoot();
    }

    /**
     * Sets up the description WebView and loads the product description page, with productId
     * appended as the query value.
     */
    private void initView(View view) {
        webView = view.findViewById(R.id.shop_web_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setDomStorageEnabled(true);
        WebSettings settings = webView.getSettings();

        // LOAD_NO_CACHE fetches every load from the network, so the page reflects the server's
        // current content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // A wide viewport with overview mode scales the page to fit the WebView's width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl("https://api.shop.example/page/giftCardProductDescription.html?productId=" + productId);
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // Besides reporting to the host, this flag freezes the toolbar updates in onScrollChanged
        // while the detail half is open.
        if (status == SlideDetailsLayout.Status.OPEN) {
            isDetail = true;
            listterner.process(1);
        } else {
            isDetail = false;
            listterner.process(0);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference once the fragment is detached.
        listterner = null;
    }

    @Override
    public void onClick(View view) {
        // Most cases first read the stored access token. An empty token opens LoginActivity
        // instead of doing the action.
        switch (view.getId()) {
            case R.id.ll_pull_up:
                fragmentShopBinding.svSwitch.smoothOpen(true);//拖动商品详情
                break;
            case R.id.shopDetailEnterBrand://进入品牌
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    startActivity(new Intent(mContext, BrandAty.class).putExtra("brandId", shopDetailBean.getBrandId()));
                }
                break;
            case R.id.evaluation_all://全部评论
                listterner.process(2);
                break;
            case R.id.relative_activity://活动
                // The activity lines are copied into an array because the dialog helper takes a
                // String[].
                String[] aa = new String[stringList.size()];
                for (int i = 0; i < stringList.size(); i++) {
                    aa[i] = stringList.get(i);
                }
                DialogUtils.showListDialogs(mContext, "活动", aa, (dialog, which) -> {

                });
                break;
            case R.id.shop_detail_favio://点击收藏
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Guards against a second request going out before the first reply updates
                    // isCollec.
                    if (AppUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (isCollec) {
                        cancelCollection();
                    } else {
                        addCollection();
                    }
                }
                break;
            case R.id.shop_detail_tell_sever://电话咨询
                // A null or empty phone number makes the tap do nothing.
                if (shopPhone == null || "".equals(shopPhone)) {
                    return;
                }
                CallUtils.call(mContext, shopPhone);
                break;
            case R.id.shop_detail_to_receive://优惠券
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Builds the coupon popup for the loaded product's id and shows it on the root
                    // layout.
                    shopDetailCouponsPopu = new ShopDetailCouponsPopu(newShopDetailAty, shopDetailBean.getProductId());
                    shopDetailCouponsPopu.showSDpopu(fragmentShopBinding.shopDetailRl);
                }
                break;
            case R.id.iv_shop_detail_shopcar://购物车
                if (AppUtils.isFastDoubleClick()) {
                    return;
                }
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // Opens MainActivity with the tab extra set to 3.
                    startActivity(new Intent(mContext, MainActivity.class).putExtra("tab", 3));
                }
                break;
            case R.id.shop_detail_guige_relative://规格
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The spec row sets only skuType and leaves isAddShop unchanged. A later
                    // generic confirm in the popup therefore follows the last cart or buy choice,
                    // or false if neither button was tapped yet.
                    if (shopType == 2) {
                        skuType = 0;
                    } else {
                        skuType = 1;
                    }
                    getPopInfo();
                }
                break;
            case R.id.shop_detail_image_share://分享
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    SharePopu sharePopu = new SharePopu(mContext, shopDetailBean.getPoster(), shopDetailBean.getQrCodeUrl(), null, null);
                    sharePopu.showAtLocation(fragmentShopBinding.shopDetailRl, Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.tv_login_add_car://加入购物车
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    skuType = 0;
                    isAddShop = true;
                    getPopInfo();
                }
                break;
            case R.id.tv_login_immediately://立即购买
                if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    skuType = 0;
                    isAddShop = false;
                    getPopInfo();
                }
                break;
        }
    }

    /**
     * Fetches the product's SKUs and opens the property popup. It stops on a fast repeat tap,
     * before the detail has loaded, and with a toast when selling is anything other than 1.
     */
    private void getPopInfo() {
        if (AppUtils.isFastDoubleClick()) {
            return;
        }
        // The login check runs again here because the spec, cart and buy taps all share this entry
        // point.
        if (TextUtils.isEmpty(String.valueOf(SPutils.get(mContext, "accessToken", "")))) {
            startActivity(new Intent(mContext, LoginActivity.class));
        } else {
            if (shopDetailBean == null) {
                return;
            }
            if (shopDetailBean.getSelling() != 1) {
                ToastUtil.showShort(mContext, "商品已下架,不能购买!");
                return;
            }
            NetService.create(mContext).get()
                    .addUrl("https://api.shop.example/public/product/skus")
                    .addHeaderToken()
                    .addParam("productId", productId)
                    .execute(new NetCallbackBase<PropertyBean>() {
                        @Override
                        public void onResult(boolean isSuccess, String errMsg, PropertyBean data) {
                            super.onResult(isSuccess, errMsg, data);
                            if (isSuccess && data != null) {
                                // preProcess runs before the display prices below are rewritten.
                                data.preProcess();
                                // Rewrites each SKU's display price. shopType 2 uses the new-user
                                // price; otherwise a bargain product (flag 1) uses its bargain
                                // price and every other SKU uses its level price.
                                if (shopType == 2) {
                                    for (PropertyBean.SkusBean skusBean : data.getSkus()) {
                                        skusBean.setSkuPrice(skusBean.getNewPrice());
                                    }
                                } else {
                                    for (PropertyBean.SkusBean skusBean : data.getSkus()) {
                                        skusBean.setSkuPrice(skusBean.getIsBargainProduct() == 1 ? skusBean.getBargainPrice() : skusBean.getLevelPrice());
                                    }
                                }
                                // The last argument is 1 only for shopType 3; skuType comes from
                                // whichever tap opened the popup.
                                pops = new GoodsPropertyPop(mContext, data, skuType, shopType == 3 ? 1 : 0);
                                pops.showAtLocation(fragmentShopBinding.shopDetailRl, Gravity.CENTER, 0, 0);
                                // The popup's cart and buy buttons set isAddShop themselves. The
                                // third, generic callback below keeps the value set before the
                                // popup opened.
                                pops.setOnAddShopCarClick((skuBean, count, property) -> {
                                    isAddShop = true;
                                    skuDetail(skuBean, count, property);
                                });
                                pops.setOnBuyNowClick((skuBean, count, property) -> {
                                    isAddShop = false;
                                    skuDetail(skuBean, count, property);
                                });
                                pops.setOnClick((skuBean, count, property) -> {
                                    skuDetail(skuBean, count, property);
                                });
                            }
                        }
                    }, PropertyBean.class);
        }

    }


    /**
     * Acts on the SKU and count chosen in the popup. It either posts them to the cart or closes
     * the popup and opens order confirmation with a one-item order, depending on isAddShop.
     */
    private void skuDetail(PropertyBean.SkusBean skuBean, int count, String property) {
        if (isAddShop) {
            // Posts the SKU id and count with the user's token.
            NetService.create(mContext).post()
                    .addUrl("https://api.shop.example/app/cart/put-V2")
                    .addHeaderToken()
                    .addParam("skuId", skuBean.getId())
                    .addParam("count", count)
                    .execute(new NetCallbackBase<String>() {
                        @Override
                        public void onResult(boolean isSuccess, String errMsg, String data) {
                            super.onResult(isSuccess, errMsg, data);
                            if (isSuccess) {
                                // The popup closes only on success and stays open after a failed
                                // reply.
                                pops.dismiss();
                                MobclickAgent.onEvent(mContext, "ZFC12");
                                ToastUtil.showShort(mContext, "加入购物车成功！");
                            }
                        }
                    }, String.class);
        } else {
            // Buying closes the popup at once and builds the order as one NewShopCarBean holding
            // one ItemsBean for the selected SKU and count.
            pops.dismiss();
            List<ItemsBean> itemsBeans = new ArrayList<>();
            List<NewShopCarBean> newShopCarBeans = new ArrayList<>();
            // The branches differ in the "type" extra (3 for shopType 2, otherwise 1) and in which
            // price feeds "money" and the item's reward price field.
            if (shopType == 2) {
                // Taking the substring after the full-width colon keeps only the value part of
                // property. With no full-width colon, indexOf gives -1 and substring(0) keeps the
                // whole string.
                itemsBeans.add(new ItemsBean(skuBean.getThumbnail(), productId, skuBean.getSkuPrice(), Integer.valueOf(count), property.substring(property.indexOf("：") + 1), shopDetailBean.getProductName(), skuBean.getRewardPrice(), skuBean.getReward(), skuBean.getId()));
                newShopCarBeans.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                mContext.startActivity(new Intent(mContext, ConfirmOrderAtyX.class).putExtra("type", 3).putExtra("orderType", shopType).putExtra("skuId", String.valueOf(skuBean.getId())).putExtra("numb", String.valueOf(count)).putExtra("shopInfo", (Serializable) newShopCarBeans).putExtra("money", StringUtil.mul(Double.valueOf(skuBean.getSkuPrice()).doubleValue(), Double.valueOf(count).doubleValue())));
            } else if (shopType == 3) {
                // "money" is computed with StringUtil.mul from the reward price and count here;
                // the other two branches use skuPrice.
                itemsBeans.add(new ItemsBean(skuBean.getThumbnail(), productId, skuBean.getSkuPrice(), Integer.valueOf(count), property.substring(property.indexOf("：") + 1), shopDetailBean.getProductName(), skuBean.getRewardPrice(), skuBean.getReward(), skuBean.getId()));
                newShopCarBeans.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                mContext.startActivity(new Intent(mContext, ConfirmOrderAtyX.class).putExtra("type", 1).putExtra("orderType", shopType).putExtra("skuId", String.valueOf(skuBean.getId())).putExtra("numb", String.valueOf(count)).putExtra("shopInfo", (Serializable) newShopCarBeans).putExtra("money", StringUtil.mul(Double.valueOf(skuBean.getRewardPrice()).doubleValue(), Double.valueOf(count).doubleValue())));
            } else {
                // This branch passes an empty string where the other branches pass the SKU's
                // reward price.
                itemsBeans.add(new ItemsBean(skuBean.getThumbnail(), productId, skuBean.getSkuPrice(), Integer.valueOf(count), property.substring(property.indexOf("：") + 1), shopDetailBean.getProductName(), "", skuBean.getReward(), skuBean.getId()));
                newShopCarBeans.add(new NewShopCarBean(shopDetailBean.getShopName(), itemsBeans));
                mContext.startActivity(new Intent(mContext, ConfirmOrderAtyX.class).putExtra("type", 1).putExtra("orderType", shopType).putExtra("skuId", String.valueOf(skuBean.getId())).putExtra("numb", String.valueOf(count)).putExtra("shopInfo", (Serializable) newShopCarBeans).putExtra("money", StringUtil.mul(Double.valueOf(skuBean.getSkuPrice()).doubleValue(), Double.valueOf(count).doubleValue())));
            }

        }
    }

    /**
     * Makes no request if the detail has not loaded yet.
     */
    private void addCollection() {
        if (shopDetailBean == null) {
            return;
        }
        // Sends the product id under productIds. On success it sets isCollec, shows the selected
        // icon and toasts the server message; a failed reply changes nothing.
        NetService.create(mContext)
                .addUrl("https://api.shop.example/app/myFavourite/addFavourite")
                .addHeaderToken()
                .addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String errMsg, String data) {
                        super.onResult(isSuccess, errMsg, data);
                        if (isSuccess) {
                            isCollec = true;
                            fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang_selected));
                            ToastUtil.showShort(mContext, errMsg);
                        }

                    }
                }, String.class);
    }

    /**
     * Reached from onClick only when isCollec is true, which happens only after the detail loaded
     * or addCollection succeeded, so shopDetailBean is set by then.
     */
    private void cancelCollection() {
        NetService.create(mContext)
                .addUrl("https://api.shop.example/app/myFavourite/deleteFavourite")
                .addHeaderToken()
                .addParam("productIds", shopDetailBean.getProductId())
                .execute(new NetCallbackBase<String>() {
                    @Override
                    public void onResult(boolean isSuccess, String errMsg, String data) {
                        super.onResult(isSuccess, errMsg, data);
                        // State and icon change only on success, with a fixed toast; a failure
                        // shows the server's message.
                        if (isSuccess) {
                            isCollec = false;
                            fragmentShopBinding.shopDetailFavio.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.xiangqing_icon_shoucang));
                            ToastUtil.showShort(mContext, "取消收藏");
                        } else {
                            ToastUtil.showShort(mContext, errMsg);
                        }
                    }
                }, String.class);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releases the shared video player whenever the fragment stops, so banner video does not
        // keep playing off screen; onViewRecycled covers single pages scrolled away.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the property popup so it is not left showing after the fragment is
        // destroyed.
        if (pops != null) {
            pops.dismiss();
            pops = null;
        }
    }

}
