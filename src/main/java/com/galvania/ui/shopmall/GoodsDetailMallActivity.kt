/*
 * Shows one product's detail page and turns the shopper's choices into cart adds, favourites,
 * coupon claims, shares or a jump to order confirmation. onCreate reads productId, type,
 * isGiftPacks and iscanbuy from the launching Intent, registers an observer on each
 * ShopDetailViewModel LiveData and then starts the detail, comment and coupon requests. Buying,
 * adding to cart and choosing a spec all call getProductSku. skuDetail receives the chosen sku and
 * either adds it to the cart or stores it and asks for default gifts. The gift observer then
 * builds the order list from the stored selection. Layout callbacks measure the first four content
 * rows, which drive the title-tab selection and the toolbar fade on scroll.
 */
package com.galvania.ui.shopmall

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.webkit.WebView
import android.widget.PopupWindow
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.xiao.nicevideoplayer.NiceVideoPlayerManager
import com.galvania.R
import com.galvania.adapter.goodsadapter.GoodsDetailContentAdapter
import com.galvania.adapter.goodsadapter.GoodsDetailTitleAdapter
import com.galvania.adapter.goodsadapter.NotifyLinearLayoutManager
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.PropertyBean
import com.galvania.bean.ShareContentBean
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.AddCartChangEvent
import com.galvania.mv.GoodsDetailGiftBean
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.home.ConfirmOrderAtyX
import com.galvania.ui.me.CameraActivity
import com.galvania.ui.shopcar.ShopCarActivity
import com.galvania.utils.DensityUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ShopDetailViewModel
import com.galvania.widget.CustomToolbarOrdinary
import com.galvania.widget.CustomerServicePopu
import com.galvania.widget.GoodsPropertyPop
import com.galvania.widget.SharePopuX
import com.galvania.widget.ShopDetailCouponsPopu

import java.io.Serializable


import kotlinx.android.synthetic.main.activity_goods_detail_mall.*

class GoodsDetailMallActivity : RegisterLoginEventActivity(),NotifyLinearLayoutManager.OnLayoutCompleteCallback, View.OnClickListener, GoodsDetailContentAdapter.OnPopuWindowListener, ShopDetailCouponsPopu.CollectcouponGetListener {
    private lateinit var mToolbar: CustomToolbarOrdinary
    lateinit var shopDetailViewModel: ShopDetailViewModel
    lateinit var productNmae : String
    lateinit var productId: String
    // Raw "type" extra; onCreate parses it into shopType, where null becomes 0.
    private var type : String?=null
    var paramPopuwindo : PopupWindow? = null
    var mAdapter: GoodsDetailContentAdapter? = null
    lateinit var mLayoutManager: LinearLayoutManager
    private var mHeight: Int = 0
    private var promotionPopuwindo: PopupWindow? = null
    private var commodityDescriptionPopu: PopupWindow? = null
    private var shopDetailCouponsPopu: ShopDetailCouponsPopu? = null
    // Assigned only in skuDetail's non-cart branch and read by the gift observer. A gift response
    // that arrives before any skuDetail call would hit an uninitialised lateinit.
    private lateinit var selectdSkusBean : PropertyBean.SkusBean
    private var selectdCount : Int = 0
    // Set to true by join_car and to false by both buy buttons before getProductSku. skuDetail
    // reads it to choose between adding to the cart and building an order.
    var isAddShop : Boolean = false
    // Set to 0 by the buy and cart clicks and to 1 by the spec-selection popup action.
    var skuType : Int = 0
    // Value 2 switches sharing to type "2" with newPrice, and each of 2 and 3 has its own
    // order-building branch. Any other value takes the ordinary or bargain branch.
    var shopType : Int = 0 //商品类型
    // Mirrors the server's collected flag from commentDatas and the results of addFavourites. The
    // collect button reads it to choose between delete and add.
    private var isFavourite: Boolean = false
    val mTitleList: ArrayList<String> = ArrayList()
    val mTitleAdapter= GoodsDetailTitleAdapter(this,mTitleList)
    // Read by sharing, the promotion popup, the scroll listener and order building. It is never
    // assigned in this class, and the share paths do nothing while it is null.
    var data : ShopDetailBean? = null
    // Refilled by the collectCoupons observer. The coupon popup refuses to open while it is empty.
    private var couponsList: ArrayList<CollectcouponBean> = ArrayList()
    // Dismissed with !! after a successful cart add and on every gift response, so it must be set
    // before either result arrives.
    var pops : GoodsPropertyPop ?= null
    var customerServicePopu : CustomerServicePopu ?= null
    // While true, the scroll listener neither changes the selected title tab nor offsets scrollY.
    var isClick = false
    var isGiftPacks = false
    // Cleared and refilled on each gift response. Only its first element's activityId is copied
    // onto the main order item.
    private val goodsDetailGiftBeanList = mutableListOf<GoodsDetailGiftBean>()
    // Starts at 0, so a layout pass whose four measured heights are all zero returns early and
    // installs no scroll listeners.
    private var lastRVTotalHeight =0
    // Only the text after the first "：" is used as the spec description, so "规格：红色" gives "红色".
    // With no "：", indexOf is -1, the substring starts at 0 and the whole string is kept.
    private var selectStr = ""

    var openPopuwind: (String) -> Unit = { }

    // Takes the sku, count and selection text chosen for this product and acts on them according
    // to isAddShop.
    fun skuDetail(bean: PropertyBean.SkusBean, count: Int, selestStr: String) {
        if (isAddShop){//是否加入购物车？
            // The context is set only for a logged-in user, but addCart is sent either way.
            if (AppTools.isLogin(this)) {
                shopDetailViewModel.setMContext(this)
            }
            // Id and count go out as strings, and the outcome arrives in the addCartBeans
            // observer.
            shopDetailViewModel.addCart(bean.id.toString(),count.toString())
        }else{
            // These three fields are stored before the gift request because the gift observer
            // builds the order from them, not from the response.
            selectdSkusBean = bean
            selectdCount = count
            selectStr = selestStr
            shopDetailViewModel.getDefaultGiveProduct(bean.id,count)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_detail_mall)
        mToolbar = findViewById(R.id.toolbar)
        mToolbar.titlex = "商品详情"
        setSupportActionBar(mToolbar)
        // An Activity-scoped ViewModel, so its LiveData and any in-flight results survive a
        // configuration change.
        shopDetailViewModel = ViewModelProviders.of(this).get(ShopDetailViewModel::class.java)
        if (AppTools.isLogin(this)) {
            shopDetailViewModel.setMContext(this)
        }
        // Read before the adapter is built because the flag is passed to the adapter's
        // constructor.
        isGiftPacks  = intent.getBooleanExtra("isGiftPacks",false)
        mAdapter = GoodsDetailContentAdapter(this,null, null,isGiftPacks, false)
        // initView attaches mAdapter, so it has to run after the adapter exists.
        initView()
        // The Intent must carry a productId. A missing extra cannot be stored in the non-null
        // lateinit.
        productId = intent.getStringExtra("productId")
        type  = intent.getStringExtra("type")
        // A null type gives 0, while a non-numeric type makes toInt throw.
        shopType = type?.toInt() ?: 0
        goods_detail_rl_return.setOnClickListener { finish() }

        // Defaults to true, so callers that omit the extra get a buyable page.
        val isCanBuy = intent.getBooleanExtra("iscanbuy",true)
        if (isGiftPacks){
            // A gift pack that cannot be bought swaps its buy button for a share entry and hides
            // the divider and goods_detail_view.
            if (!isCanBuy){
                buy_btn_gift.visibility = View.INVISIBLE
                share_layout.visibility = View.VISIBLE
                home_vline.visibility = View.INVISIBLE

               goods_detail_view.visibility = View.INVISIBLE
                // The new params carry no margins or relative rules, replacing whatever the layout
                // file gave the scroll view.
                val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0,0,0,0)
                goods_detail_scrollview.layoutParams = params
            }else{
                buy_btn_gift.visibility = View.VISIBLE
                share_layout.visibility = View.GONE
            }

            // The tools row is hidden for every gift pack, buyable or not.
            toos_layout.visibility = View.GONE
            // Follows the same path as buy_btn: skuType 0, not a cart add, then a sku request.
            clickDelay(buy_btn_gift) {
                skuType = 0
                isAddShop = false
                shopDetailViewModel.getProductSku(productId)
            }
        }

        // Registers the gift observer before any request that could answer it is sent.
        GoodsDetailGiftData()
        shopDetailViewModel.shopDatas.observe(this, ShopDetailObserver(this,isCanBuy))
        shopDetailViewModel.aiSkuListBean.observe(this, {
            // A Loading status shows the spinner and stops there. Any other status dismisses the
            // spinner and continues.
            if (it.status == Status.Loading) {showLoading(); return@observe}; dismissLoading()
            if (it.data != null) {
                // The detail must already be loaded with at least one carousel image, because the
                // first image becomes the poster passed to CameraActivity.
                val mainImageUrl = data!!.carousels!![0].imgUrl
                Log.i("devtag","商品主图"+mainImageUrl)
                // The AI camera opens only when this global flag is set. Otherwise the same
                // unavailable toast as for a missing result is shown.
                if(AppLifecycleVariable.AIisstart){
                    startActivity(Intent(this,CameraActivity::class.java)
                            .putExtra("aiList",it.data.list as Serializable).putExtra("poster",mainImageUrl))
                }else {
                    ToastUtil.showShort(this, "AI功能暂时不可用~稍后重试~")
                }
            } else {
                ToastUtil.showShort(this, "AI功能暂时不可用~稍后重试~")
            }
        })
        shopDetailViewModel.commentDatas.observe(this, {
            if (it.data != null) {
                // On success, the comment data also sets the favourite icon and builds a fresh
                // customer-service popup from newShopQq, using an empty list when that is null.
                mAdapter!!.setJudge(it.data)
               isFavourite = it.data.collected
                var drawable=resources.getDrawable(R.mipmap.icons_goods_collection_n)
                // The "n" icon is the default and the "s" icon marks a collected product.
                if (isFavourite)
                {
                     drawable=resources.getDrawable(R.mipmap.icons_goods_collection_s)
                }
                collect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null)
                val selectList: ArrayList<String> = ArrayList()
                selectList.addAll( it.data.newShopQq?: ArrayList())
                customerServicePopu = CustomerServicePopu(this,selectList)
            }
        })
        shopDetailViewModel.propertyDatas.observe(this, PropertyObserver(this))
        shopDetailViewModel.addFavourites.observe(this, {
            if (it != null) {
                // The result string picks the branch: "add" and "delete" update the icon and flag,
                // and any other value is handled as an error with code 0 when absent.
                when (it.data) {
                    "add" -> {
                        ToastUtil.showShort(this, "收藏成功")
                        var drawable=resources.getDrawable(R.mipmap.icons_goods_collection_s)
                        collect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null)
                        isFavourite = true
                    }
                    "delete" -> {
                        ToastUtil.showShort(this, "取消收藏成功")
                        var drawable=resources.getDrawable(R.mipmap.icons_goods_collection_n)
                        collect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null)
                        isFavourite = false
                    }
                    else -> {
                        ToastUtil.showShort(this, it.error)
                        RequestErrorUtils.disposeError(this,it.code?:0)
                    }
                }
            }
        })
        shopDetailViewModel.addCartBeans.observe(this, {
            // On success this logs the analytics event, posts AddCartChangEvent for listeners
            // elsewhere and closes the property popup.
            if (it.data!=null){
                MobclickAgent.onEvent(this, "ZFC12")
                ToastUtil.showShort(this, "加入购物车成功！")
                LiveEventBus.get(AddCartChangEvent::class.java).post(AddCartChangEvent())
                pops!!.dismiss()
            }else{
                ToastUtil.showShort(this, it.error)
                RequestErrorUtils.disposeError(this,it.code?:0)
            }
        })
        shopDetailViewModel.goodsParamListBean.observe(this, ParamObserver(this))
        shopDetailViewModel.collectCoupons.observe(this, {
            if (it.status == Status.Loading) {showLoading(); return@observe}; dismissLoading()
            if (it.data != null) {
                // The coupon list is replaced, not appended, on every successful response.
                couponsList.clear()
                couponsList.addAll(it.data)
            } else{
                ToastUtil.showShort(this, it.error)
                RequestErrorUtils.disposeError(this,it.code?:0)
            }

        })
        shopDetailViewModel.akeyToGetCoupon.observe(this, {
            if (it.status == Status.Loading) {showLoading(); return@observe}; dismissLoading()
            if (it.data != null) {
                ToastUtil.showShort(this, "领取成功~")
            } else{
                ToastUtil.showShort(this, it.error)
                RequestErrorUtils.disposeError(this,it.code?:0)
            }
        })
        //拉取详情
        shopDetailViewModel.getShopDetail(productId,shopType)

        // Comments are fetched for every user, but coupons only when logged in. loginCallback
        // repeats all three fetches after login.
        shopDetailViewModel.getShopDetailComment(productId)
        if (AppTools.isLogin(this)) {
            shopDetailViewModel.getCollectCouponsFormGoods(productId)
        }
        clickDelay(customer, CustomerServiceAction(this))
        // Scrolls both the inner list and the outer scroll view back to the top. The null checks
        // guard the synthetic view references.
        goods_detail_to_top.setOnClickListener{
            if (recyclerView_content!=null){
                recyclerView_content.smoothScrollToPosition(0)
            }
            if (goods_detail_scrollview!=null){
                goods_detail_scrollview.scrollTo(0,0)
            }
        }

        clickDelay(join_car) {
            skuType = 0
            // The only place isAddShop becomes true, so the sku chosen next goes to the cart.
            isAddShop = true
            shopDetailViewModel.getProductSku(productId)
        }
        clickDelay(buy_btn) {
            skuType = 0
            isAddShop = false
            shopDetailViewModel.getProductSku(productId)
        }
        clickDelay(share_layout) {
            giftShare()
        }
        clickDelay(collect){
            if (AppTools.isLogin(this)) {
                shopDetailViewModel.setMContext(this)
            }
            if (isFavourite){
                shopDetailViewModel.deleteFavourite(productId)
            }else{
                shopDetailViewModel.addFavourite(productId)
            }
        }
        clickDelay(shop_car){
            val intent = Intent(this, ShopCarActivity::class.java)
            startActivity(intent)
        }
        clickDelay(share){
            // Does nothing until the detail has loaded. Logged-out users are sent to login instead
            // of sharing.
            data?.let {
                if (!AppTools.isLogin(this)){
                    val intent = Intent(this, LoginActivity::class.java)
                    startActivity(intent)
                    return@clickDelay
                }
                // Group-buy products (shopType 2) share as type "2" with newPrice. Others share as
                // type "0" with bargainPrice when bargainFlag is 1, else skuPrice.
                var shareType = if(shopType ==2) "2" else "0"
                var prieStr = if (shopType ==2) data!!.newPrice else if (data!!.bargainFlag == 1) data!!.bargainPrice else data!!.skuPrice //规格列表价格
                // The share content uses the first carousel image, so the detail needs at least
                // one carousel entry.
                var share = SharePopuX(this, data!!.poster, ShareContentBean(data!!.productName,data!!.productId.toString(),data!!.carousels!![0].imgUrl,prieStr,shareType))
                share.showAtLocation(parent_layout, Gravity.CENTER, 0, 0)
            }
        }
    }


    // Same login check and price choice as the toolbar share button, but it always shares with
    // type "1". It is used by the gift-pack share button and the SHARE_POPU action.
    fun giftShare(){
        data?.let {
            if (!AppTools.isLogin(this)) {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                return@let
            }
            var prieStr = if (shopType ==2) data!!.newPrice else if (data!!.bargainFlag == 1) data!!.bargainPrice else data!!.skuPrice //规格列表价格
            var share = SharePopuX(this, data!!.poster,ShareContentBean(data!!.productName,data!!.productId.toString(),data!!.carousels!![0].imgUrl,prieStr,"1"))
            share.showAtLocation(parent_layout, Gravity.CENTER, 0, 0)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun load(webView: WebView){
        //设置不用系统浏览器打开,直接显示在当前Webview
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.isFocusable = false
        val webSettings = webView.settings
        webSettings.defaultTextEncodingName = "UTF-8"
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = false
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.javaScriptEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSettings.domStorageEnabled = true
        //设置自适应屏幕，两者合用
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.loadWithOverviewMode = true // 缩放至屏幕的大小
        //设置支持缩放
        webSettings.setSupportZoom(true)
        //手动隐藏  放大缩小的按钮
        webSettings.displayZoomControls = false
        //适配5.0不允许http和https混合使用情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed content exists only from Lollipop on, so older releases skip this setting.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Loads a fixed local asset page, not anything derived from the product data.
        webView.loadUrl("file:///android_asset/goods_buy_instructions.html")
    }

    private fun initView() {
        // The title tabs scroll horizontally and start hidden. The scroll listener shows them once
        // the page moves.
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView_title.layoutManager = linearLayoutManager
        recyclerView_title.adapter = mTitleAdapter
        recyclerView_title.visibility = View.GONE
        // Passing this as the callback makes every completed layout of the content list call
        // onLayoutComplete.
        mLayoutManager = NotifyLinearLayoutManager(this,this)
        mLayoutManager.isSmoothScrollbarEnabled = true
        mLayoutManager.isAutoMeasureEnabled = true
        recyclerView_content.layoutManager = mLayoutManager
        recyclerView_content.setHasFixedSize(true)
        // Nested scrolling is off so the outer NestedScrollView drives scrolling and reports the
        // offsets the scroll listener uses.
        recyclerView_content.isNestedScrollingEnabled = false
        recyclerView_content.adapter = mAdapter
        // Registers the one-shot measurement of the toolbar that sets mHeight.
        getTitleHeight()
    }


    // Measures the first four attached rows of the content list in child order. Rows beyond the
    // fourth are ignored, and any missing row leaves its height at 0.
    override fun onLayoutComplete() {
        var judgeHeight = 0
        var storeViewHeight = 0
        var d4Height = 0
        var goodsHeight = 0
        var itemCount = recyclerView_content.childCount
        for (i in 0 until itemCount) {
            val child = recyclerView_content.getChildAt(i)
            val holder = recyclerView_content.getChildViewHolder(child)
            if (holder != null) {
                when (i) {
                    0 -> goodsHeight = child.height
                    1 -> judgeHeight = child.height
                    2 -> storeViewHeight = child.height
                    3 -> d4Height = child.height
                }
            }
        }
        // All four section heights are summed here, so a change in any section's height re-runs
        // handleScrollFeature. Repeated layout passes
        // with the same total return early instead of reinstalling both listeners.
        val TotalHeight = goodsHeight+judgeHeight+storeViewHeight+d4Height
        if (TotalHeight == lastRVTotalHeight){
            return
        }else{
            lastRVTotalHeight = TotalHeight
        }
        handleScrollFeature(goodsHeight,judgeHeight,storeViewHeight,d4Height)
    }

    // Installs the tab click listener and the scroll listener using the section heights measured
    // in onLayoutComplete.
    private fun handleScrollFeature(goodsHeight: Int, judgeHeight: Int, storeViewHeight: Int, d4Height: Int){
        // The listener is replaced every time the heights change. A title tap scrolls to its
        // section; ScrollTitleClickListener holds isClick for 600 ms so the scroll listener does
        // not move the selection meanwhile.
        mTitleAdapter.setOnItemClickListener(ScrollTitleClickListener(this, goodsHeight, judgeHeight, storeViewHeight))
        // Example: with goods 800, judge 300, store 200 and toolbar bottom 150, scrollY 600
        // becomes 750 and picks tab 0, and 700 becomes 850 and picks tab 1. 1200 becomes 1350 and
        // picks tab 3 or 2. A value exactly equal to 800 or 1300 matches no branch and keeps the
        // current tab.
        goods_detail_scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { p0, scrollX, scrollY, oldScrollX, oldScrollY ->
            var scrollY = scrollY
            if (!isClick){//判断滑动导致的是否是点击事件导致的？
                scrollY += rl_toolbar_all.bottom //加上标题栏高度
                 if (scrollY < goodsHeight){
                    mTitleAdapter.mPosition = 0
                   mTitleAdapter.notifyDataSetChanged()
                }else  if (scrollY > goodsHeight && scrollY < goodsHeight+judgeHeight+storeViewHeight){
                    mTitleAdapter.mPosition = 1
                    mTitleAdapter.notifyDataSetChanged()
                }else if (scrollY > goodsHeight+judgeHeight+storeViewHeight){
                     // Tab 3 is chosen only when the loaded detail has a non-empty spiderUrl.
                     // Otherwise, including before data loads, tab 2 is chosen.
                     if (data!=null){
                         if (!TextUtils.isEmpty(data?.spiderUrl)){
                             mTitleAdapter.mPosition = 3
                         }else{
                             mTitleAdapter.mPosition = 2
                         }

                     }else {
                         mTitleAdapter.mPosition = 2
                     }
                   mTitleAdapter.notifyDataSetChanged()
                }
            }
            // This subtraction runs only when the addition above ran, so the fade below uses the
            // raw scroll offset.
            if (!isClick) scrollY = scrollY - rl_toolbar_all.bottom
            //根据滑动距离渐变标题栏
            if (scrollY <= 0){
                // At or above the top, the toolbar is fully transparent, the "n" back icon is
                // shown, and the divider, to-top button and tabs are hidden.
                setTopColor(Color.argb(0, 255, 255, 255))
                rl_toolbar_all.setBackgroundColor(Color.argb(0, 255, 255, 255))
                icon_back.setImageResource(R.mipmap.icons_back_n)
                home_vline.visibility = View.GONE
                goods_detail_to_top.visibility = View.GONE
                recyclerView_title.visibility = View.GONE
            }else if (scrollY < mHeight) {
                // The alpha scales linearly with scroll, so with mHeight 500, scrollY 250 gives
                // 127. The scrollY > 0 and scrollY < mHeight guards keep mHeight from being zero
                // here.
                var alpha=255*(scrollY.toFloat()/mHeight)
                setTopColor(Color.argb(alpha.toInt(), 0, 0, 0))
                rl_toolbar_all.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                home_vline.visibility = View.GONE
                goods_detail_to_top.visibility = View.GONE
                recyclerView_title.visibility = View.VISIBLE
            }else {
                // Past mHeight the toolbar is opaque white, and the divider and to-top button
                // appear. While mHeight is still 0, any positive scroll lands here.
                rl_toolbar_all.setBackgroundColor(Color.argb(255, 255, 255, 255))
                icon_back.setImageResource(R.mipmap.icons_back)
                setTopColor(Color.argb(255, 0, 0,0))
                home_vline.visibility = View.VISIBLE
                goods_detail_to_top.visibility = View.VISIBLE
            }

        })
    }
    //获取TitleBar高度
    private fun getTitleHeight() {
        // The listener removes itself on the first global layout, so mHeight is computed once per
        // activity.
        val vto = rl_toolbar_all.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rl_toolbar_all.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val toolbarHeight = resources.getDimension(R.dimen.dip_250)
                // The fade distance is the dip_250 dimension minus the toolbar's height. For
                // example, 750 px minus 150 px gives 600.
                mHeight = Math.round(toolbarHeight - rl_toolbar_all.height)
            }
        })
    }

    private fun setTopColor(color: Int) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT ) {
        }
    }

    override fun onOpenWindowListener(action: String, parameter: String) {
        // Dispatches the adapter's popup requests by action constant. Unknown actions do nothing.
        when (action) {
            Constant.COUPON_POPU -> {
                if (couponsList.isEmpty()){
                    ToastUtil.showShort(this, "获取优惠券异常~请稍后再试~")
                    return
                }
                // A new coupon popup is created on every request, so it always lists the current
                // couponsList.
                ShopDetailCouponsPopu(this@GoodsDetailMallActivity,couponsList).showSDpopu(parent_layout)
            }
            Constant.PROMOTIOPN_POPU -> {
                // The promotion popup is built once and then reused, so its label and lines come
                // from the data present on first open.
                if (promotionPopuwindo == null) {
                    val mPopView = LayoutInflater.from(this).inflate(R.layout.item_promotion_popuwind_layout, null)
                    var promotionNmae: String
                    // Falls back to "满减" when data is null or activityType is not 1, 2 or 3.
                    promotionNmae = "满减"
                    data?.let {
                        when(it.activityType){
                            1 -> promotionNmae = "满减"
                            2 -> promotionNmae = "满折"
                            3 -> promotionNmae = "满赠"
                        }
                    }
                    val Mlist : ArrayList<String> = ArrayList()
                    val childlist : List<String> = data?.activityDesc ?: ArrayList()
                    Mlist.addAll(childlist)
                    val mAdaper = OpenWindowAdapter(promotionNmae, Mlist, R.layout.item_child_promotion_popuwind_layout, Mlist)
                    mPopView.findViewById<RecyclerView>(R.id.rec_promotion).apply {
                        adapter = mAdaper
                        layoutManager = LinearLayoutManager(this@GoodsDetailMallActivity)
                    }
                    // The focusable flag lets a touch outside or the back key dismiss the popup.
                    promotionPopuwindo = PopupWindow(mPopView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true)
                }
                promotionPopuwindo!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
            }
            Constant.SELECT_SPEC_POPU -> {
                skuType = 1
                // Follows the same sku request as the buy buttons but leaves isAddShop as it was.
                shopDetailViewModel.getProductSku(productId)
            }
            // The parameter list arrives through the goodsParamListBean observer.
            Constant.PARAMETER_POPU -> shopDetailViewModel.getGoodsParam(productId)
            Constant.COMMODITY_DESCRIPTION_POPU -> {
                // The description popup and its WebView are built and loaded only on the first
                // request.
                if (commodityDescriptionPopu == null) {
                    val mPopView = LayoutInflater.from(this).inflate(R.layout.popu_commodity_description_layout, null)
                    val webView = mPopView.findViewById<WebView>(R.id.webview)
                    load(webView)
                    //商品说明popu window
                    commodityDescriptionPopu = PopupWindow(mPopView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true).apply {
                        setOnDismissListener {
                            // On dismiss, the window alpha is restored to 1, undoing the 0.5 set
                            // just before each show.
                            val lp = window.attributes
                            lp.alpha = 1f
                            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            window.attributes = lp
                        }
                    }
                    mPopView.findViewById<View>(R.id.close).setOnClickListener { commodityDescriptionPopu!!.dismiss() }
                }
                val lp: WindowManager.LayoutParams = window.attributes
                // The activity window is dimmed on every show, not only the first one.
                lp.alpha = 0.5f
                window.attributes = lp
                commodityDescriptionPopu!!.apply {
                    // The popup height is two thirds of the screen using integer division, so 2000
                    // px gives 2000/3 = 666 and then 1332.
                    height = DensityUtil.getScreenH(this@GoodsDetailMallActivity)/3*2
                    isFocusable = true
                    update()
                    showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
                }
            }
            Constant.SHARE_POPU -> {
                giftShare()
            }
        }
    }

    // After login, the context is set and detail, comments and coupons are fetched again. The
    // coupon fetch was skipped in onCreate for logged-out users.
    override fun loginCallback() { //登录回调
        shopDetailViewModel.setMContext(this)
        shopDetailViewModel.getShopDetail(productId,shopType)
        shopDetailViewModel.getShopDetailComment(productId)
        shopDetailViewModel.getCollectCouponsFormGoods(productId)
    }

    override fun onStop() {
        super.onStop()
        // Releases the shared video player whenever the activity leaves the foreground.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
    }

    override fun onBackPressed() {
        // The video player gets the first chance to consume the back press, and the activity
        // finishes only if it declines.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return
        super.onBackPressed()
    }

    override fun onClick(v: View) {

    }

    // Called through the coupon popup's listener interface to claim coupons for this product in
    // one request. The result arrives in the akeyToGetCoupon observer.
    override fun Callback() {
        shopDetailViewModel.AkeyToGetCoupon(productId)
    }


    /**
     * 礼包
     *
     */
    private fun GoodsDetailGiftData() {
        // Each successful gift response rebuilds the order for the selection stored by skuDetail
        // and opens ConfirmOrderAtyX. The main item comes first, then one zero-priced
        // "giveProduct" item per gift.
        shopDetailViewModel.goodsDetailGiftBean.observe(this,{
            if (it.data != null) {
                goodsDetailGiftBeanList.clear()
                goodsDetailGiftBeanList.addAll(it.data)
                pops!!.dismiss()
                val shopCarBeans: MutableList<NewShopCarBean> = ArrayList()
                // Group-buy orders use newPrice for both the item and the total, and send type 3.
                if (shopType==2){  //团购商品
                    var listData : ArrayList<ItemsBean?> = ArrayList()

                    var nameStr : String?=null
                    var images = selectdSkusBean.thumbnail
                    // This local shadows the property and needs a numeric productId, or toInt
                    // throws.
                    var productId = productId.toInt()
                    var newPrices = selectdSkusBean.newPrice
                    var skusNus =selectdCount
                    var specDesc = selectStr.substring(selectStr.indexOf("：") + 1)
                    var productNmaes = data?.productName
                    var costPrice = selectdSkusBean.rewardPrice
                    var rewards = selectdSkusBean.reward
                    var skuId = selectdSkusBean.id
                    var Cid = selectdSkusBean.id

                    listData.add( ItemsBean(images, productId, newPrices, skusNus, specDesc, productNmaes, costPrice, rewards, skuId, Cid)
                            .apply { source = data?.source?:0 }.apply { if (goodsDetailGiftBeanList.size>0)  activyId = goodsDetailGiftBeanList[0].activityId })

                    if (data != null){
                        nameStr = data?.shopName
                    }
                    // The shop label starts as shopName, is replaced by a warehouse label when
                    // tradeType is 1 or 0, and falls back to "国内仓" when still null.
                    if (data != null && data!!.tradeType==1){
                        nameStr = "海外仓"
                    }else if (data != null && data!!.tradeType==0){
                        nameStr = "国内仓"
                    }
                    for (goodItem in goodsDetailGiftBeanList){
                        listData.add( ItemsBean(goodItem.thumbnail,goodItem.productId,"0.00","0.00",goodItem.count,"",goodItem.name,"0.00",0,0,goodItem.skuId,"giveProduct",goodItem.activityId)
                                .apply { source = data?.source?:0 })
                    }
                    if(nameStr == null){nameStr = "国内仓"}
                    shopCarBeans.add(NewShopCarBean(nameStr,listData))
                    startActivity(Intent(this,ConfirmOrderAtyX::class.java)
                            .putExtra("type",3)
                            .putExtra("orderType",shopType)
                            .putExtra("skuId",selectdSkusBean.id.toString())
                            .putExtra("numb",selectdCount.toString())
                            .putExtra("shopInfo" , shopCarBeans as Serializable)
                            .putExtra("money",StringUtil.mul(selectdSkusBean.newPrice.toDouble(),selectdCount))
                            .putExtra("tradeType",data?.tradeType?:0)
                            .apply { if (isGiftPacks){
                                // Gift packs forward communityRoleId from this activity's own
                                // launching Intent, defaulting to 0.
                                putExtra("communityRoleId",intent.getIntExtra("communityRoleId",0))
                            } })
                }else if(shopType==3){
                    var selName = data?.shopName
                    if (data != null && data!!.tradeType == 1) {
                        selName = "海外仓"
                    }else if (data != null && data!!.tradeType == 0) {
                        selName = "国内仓"
                    }

                    var listData : ArrayList<ItemsBean?> = ArrayList()
                    var images = selectdSkusBean.thumbnail
                    val productId = productId.toInt()
                    // The item shows skuPrice, but the total below is computed from rewardPrice.
                    var newPrices = selectdSkusBean.skuPrice
                    var skusNus = selectdCount
                    var specDesc = selectStr.substring(selectStr.indexOf("：") + 1)
                    var productNmaes = data?.productName
                    var costPrice = selectdSkusBean.rewardPrice
                    var rewards = selectdSkusBean.reward
                    var skuId = selectdSkusBean.id
                    var Cid = selectdSkusBean.id
                    listData.add( ItemsBean(images,productId,newPrices,skusNus,specDesc,productNmaes,costPrice,rewards,skuId,Cid)
                            .apply { source = data?.source?:0 }.apply { if (goodsDetailGiftBeanList.size>0)  activyId = goodsDetailGiftBeanList[0].activityId })
                    for (goodItem in goodsDetailGiftBeanList){
                        listData.add( ItemsBean(goodItem.thumbnail,goodItem.productId,"0.00","0.00",goodItem.count,"",goodItem.name,"0.00",0,0,goodItem.skuId,"giveProduct",goodItem.activityId)
                                .apply { source = data?.source?:0 })
                    }
                    if (selName==null){selName = "国内仓"}

                    shopCarBeans.add(NewShopCarBean(selName, listData))
                    startActivity(Intent(this,ConfirmOrderAtyX::class.java)
                            .putExtra("type",1)
                            .putExtra("orderType",shopType)
                            .putExtra("skuId",selectdSkusBean.id.toString())
                            .putExtra("numb",selectdCount.toString())
                            .putExtra("shopInfo" , shopCarBeans as Serializable)
                            .putExtra("money",StringUtil.mul(selectdSkusBean.rewardPrice.toDouble(),selectdCount))
                            .putExtra("tradeType",data?.tradeType?:0)
                            .apply { if (isGiftPacks){
                                putExtra("communityRoleId",intent.getIntExtra("communityRoleId",0))
                            } })
                }else{
                    // Ordinary products use skuPrice, and bargain products (bargainFlag 1) use
                    // bargainPrice for both the item and the total.
                    var price = selectdSkusBean.skuPrice//普通商品或砍价商品
                    if (selectdSkusBean.bargainFlag==1){
                        price = selectdSkusBean.bargainPrice //砍价商品
                    }

                    var name : String? = data?.shopName
                    if (data != null && data!!.tradeType == 1) {
                        name = "海外仓"
                    } else if (data != null && data!!.tradeType == 0) {
                        name = "国内仓"
                    }

                    var listData : ArrayList<ItemsBean?> = ArrayList()
                    var images = selectdSkusBean.thumbnail
                    val productId = productId.toInt()
                    val newPrices = price
                    var skusNus = selectdCount
                    var specDesc = selectStr.substring(selectStr.indexOf("：") + 1)
                    var productNmaes = data?.productName
                    // This branch leaves the cost price empty, while the other branches pass
                    // rewardPrice.
                    var costPrice = ""
                    var rewards = selectdSkusBean.reward
                    var skuId = selectdSkusBean.id
                    var Cid = selectdSkusBean.id
                    listData.add( ItemsBean(images,productId,newPrices,skusNus,specDesc,productNmaes,costPrice,rewards,skuId,Cid)
                            .apply { source = data?.source?:0 }.apply { if (goodsDetailGiftBeanList.size>0)  activyId = goodsDetailGiftBeanList[0].activityId })

                    for ((index,goodItem) in goodsDetailGiftBeanList.withIndex()){
                        var iteb = ItemsBean(goodItem.thumbnail,goodItem.productId,"0.00","0.00",goodItem.count,"",goodItem.name,"0.00",0,0,goodItem.skuId,"giveProduct",goodItem.activityId).apply { source = data?.source?:0 }
                        // Only the last gift item gets showGifBtn, and no item gets it when there
                        // are no gifts.
                        if(index == goodsDetailGiftBeanList.size - 1){
                            iteb.showGifBtn = true
                        }
                        listData.add( iteb)
                    }
                    if(name == null){name = "国内仓"}
                    shopCarBeans.add(NewShopCarBean(name,listData))
                    startActivity(Intent(this,ConfirmOrderAtyX::class.java)
                            .putExtra("type",1)
                            .putExtra("orderType",shopType)
                            .putExtra("skuId",selectdSkusBean.id.toString())
                            .putExtra("numb",selectdCount.toString())
                            .putExtra("shopInfo" , shopCarBeans as Serializable)
                            .putExtra("money",StringUtil.mul(price.toDouble(),selectdCount))
                            .putExtra("tradeType",data?.tradeType?:0)
                            .apply { if (isGiftPacks){
                                putExtra("communityRoleId",intent.getIntExtra("communityRoleId",0))
                            } })
                }
            } else {
                // A failed gift request only shows the error. pops stays open and no order is
                // built.
                ToastUtil.showShort(it.error)
            }
        })
    }
}
