/*
 * Shows one group-buy product's detail page and turns the user's choices into favourites, cart
 * adds, shares, coupon claims and order screens. onCreate reads the launch extras, builds the
 * adapters, registers an observer on each UnityShopDetailViewModel LiveData and then asks the view
 * model for the detail, the comments and (when logged in) the coupons. Results come back only
 * through those observers, so they fill the shared fields (data, unitTeams, unitTeams_bo,
 * couponsList, isFavourite) that the click handlers and popups read later. When the content list
 * is laid out, onLayoutComplete passes the section heights to handleScrollFeature, which ties the
 * title tabs and the toolbar fade to the scroll position. A main-thread Handler cycles the team
 * notice list; onStart and onStop start and stop it.
 */
package com.galvania.ui.unity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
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
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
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
import com.galvania.bean.ShareUnityContentBean
import com.galvania.model.bean.ActivityTeam
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.Status
import com.galvania.model.bean.UnitTeam
import com.galvania.model.eventbean.AddCartChangEvent
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.clickDelay
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.home.ConfirmOrderAtyX
import com.galvania.ui.home.UnityConfirmOrderAtyX
import com.galvania.ui.me.CameraActivity
import com.galvania.ui.shopcar.ShopCarActivity
import com.galvania.utils.DensityUtil
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.UnityShopDetailViewModel
import com.galvania.widget.CustomToolbarOrdinary
import com.galvania.widget.CustomerServicePopu
import com.galvania.widget.GoodsPropertyPop
import com.galvania.widget.SharePopuX
import com.galvania.widget.ShopDetailCouponsPopu

import kotlinx.android.synthetic.main.activity_unity_goodes_details_aty.*

import java.io.Serializable
import java.util.ArrayList


/**
 * The activity implements four interfaces: NotifyLinearLayoutManager's callback
 * (onLayoutComplete), the content adapter's popup listener (onOpenWindowListener), the coupon
 * popup's claim listener (Callback) and View.OnClickListener. The content adapter and the title
 * adapter are both given this activity.
 */
class UnityGoodesDetailsAty : RegisterLoginEventActivity(), NotifyLinearLayoutManager.OnLayoutCompleteCallback, View.OnClickListener,
    GoodsDetailContentAdapter.OnPopuWindowListener,ShopDetailCouponsPopu.CollectcouponGetListener {

    private lateinit var mToolbar: CustomToolbarOrdinary
    lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Scroll distance in pixels over which the toolbar fades in. getTitleHeight sets it after the
     * first layout. Until then it is 0, so any positive scroll gets the fully opaque toolbar.
     */
    private var mHeight: Int = 0
    /**
     * Raw "type" extra. onCreate parses it into shopType.
     */
    private var type: String? = null
    lateinit var productId: String
    private lateinit var activityId: String
    var productNmae: String? = null // set by the detail; a turn replays the kept spec answer before the detail comes again
    private var isFavourite = false
    /**
     * Chooses the skuDetail path. join_car sets it to true (plain order screen by shopType);
     * buy_btn and buy_btn_gift set it to false (group order screen).
     */
    var isgoBuy = false
    /**
     * While true, scroll changes leave the selected title tab alone; the toolbar fade still runs.
     */
    var isClick = false

    var paramPopuwindo: PopupWindow? = null
    private var promotionPopuwindo: PopupWindow? = null
    private var commodityDescriptionPopu: PopupWindow? = null
    private var commodityDescriptionAction: String? = null
    private var unityGropPopuwindo: PopupWindow? = null
    /**
     * Sum of the four section heights from the last layout pass. When it is unchanged, the scroll
     * listeners are not rebuilt.
     */
    private var lastRVTotalHeight: Int = 0
    var customerServicePopu: CustomerServicePopu? = null
    /**
     * Set to 0 by the buy and cart buttons and to 1 by the select-spec popup action, each time
     * just before a SKU request.
     */
    var skuType=0
    /**
     * Parsed from the "type" extra, 0 when absent. skuDetail branches on values 2 and 3, and
     * giftShare picks its price with it.
     */
    var shopType=0
    /**
     * Read once in onCreate before mAdapter is built. It decides the bottom bar layout and whether
     * communityRoleId is forwarded to order screens.
     */
    var isGiftPacks=false
    /**
     * Backing list of the horizontal section-title tabs. mTitleAdapter.mPosition is the
     * highlighted tab.
     */
    val mTitleList = ArrayList<String>()
    val mTitleAdapter =
        GoodsDetailTitleAdapter(this, mTitleList)
    lateinit var shopDetailViewModel: UnityShopDetailViewModel
    var mAdapter: GoodsDetailContentAdapter? = null
    private var shopDetailCouponsPopu: ShopDetailCouponsPopu? = null
    /**
     * Coupons for this product. The collectCoupons observer clears and refills it. COUPON_POPU
     * shows a toast instead of the popup while it is empty.
     */
    private var couponsList = ArrayList<CollectcouponBean>()
    /**
     * Spec picker popup. skuDetail and the add-to-cart observer dismiss it with !!, so it must be
     * set before either runs.
     */
    var pops: GoodsPropertyPop? = null
    /**
     * Created during construction on the main thread, so it posts to the main looper. It runs
     * robotScrollRunnable and clockRunnable.
     */
    var handler = Handler()
    /**
     * Current product detail; null until the detail arrives. Many paths guard on it, while share,
     * AI and giftShare dereference carousels[0] once it is set.
     */
    var data: ShopDetailBean?=null
    /**
     * Teams passed to the content adapter and listed by the UNITY_GROP_POPU popup.
     */
    val unitTeams=ArrayList<UnitTeam>()
    /**
     * Team notice rows shown in unit_notify. Each unityRobotList result is appended, never
     * replaced.
     */
    val unitTeams_bo=ArrayList<ActivityTeam>()
    /**
     * Team to join when the order is placed. The buy buttons reset it to 0L and
     * UNITY_PROPERTY_POPU sets it from the chosen team. skuDetail forwards it on the group path.
     */
    private var activityTeamId=0L
    /**
     * Still 0 when handed to the content adapter's constructor in onCreate.
     */
    private var endTime=0L
    /**
     * Self-rescheduling ticker that scrolls the notice list one row every 3 seconds.
     */
    private var robotScrollRunnable: Runnable? = null
    /**
     * The order below matters: isGiftPacks before mAdapter, mAdapter before initView (which
     * attaches it), and all observers before the first requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unity_goodes_details_aty)
        mToolbar = findViewById(R.id.toolbar) as CustomToolbarOrdinary
        mToolbar.titlex = "商品详情"
        setSupportActionBar(mToolbar)
        isGiftPacks = intent.getBooleanExtra("isGiftPacks", false)
        // Built before initView so that recyclerView_content gets a non-null adapter.
        mAdapter = GoodsDetailContentAdapter(unitTeams,
            endTime, this,null,null,isGiftPacks,true)
        initView()
        // Both extras must be present. A null platform value assigned to these non-null properties
        // throws at once.
        activityId = intent.getStringExtra("activityId")
        productId = intent.getStringExtra("productId")
        type = intent.getStringExtra("type")
        // A "type" extra that is not numeric makes toInt throw here.
        shopType = type?.toInt() ?: 0
        goods_detail_rl_return.setOnClickListener {
            finish()
        }
        // Defaults to true, so a gift pack is buyable unless the caller says otherwise.
        var iscanbuy=intent.getBooleanExtra("iscanbuy",true)
        // Gift packs replace the toolbar buttons. If buyable, only buy_btn_gift shows. Otherwise
        // only sharing is offered, and the scroll view gets zero-margin params so it fills the
        // freed bottom space.
        if (isGiftPacks) {
           if (iscanbuy) {//能购买
               buy_btn_gift.visibility = View.VISIBLE
               share_layout.visibility = View.GONE
           } else {//不能购买直接分享
               buy_btn_gift.visibility = View.INVISIBLE
               share_layout.visibility = View.VISIBLE
               home_vline.visibility = View.INVISIBLE
               goods_detail_view.visibility = View.INVISIBLE
               val layoutParams = RelativeLayout.LayoutParams(
                   ViewGroup.LayoutParams.MATCH_PARENT,
                   ViewGroup.LayoutParams.WRAP_CONTENT
               )
               layoutParams.setMargins(0, 0, 0, 0)
               goods_detail_scrollview.layoutParams = layoutParams
           }
            toos_layout.visibility = View.GONE
            // Same reset as buy_btn. The lambda only reads shopDetailViewModel when clicked, after
            // the assignment below has run.
            buy_btn_gift.clickDelay {
                skuType=0
                isgoBuy=false
                activityTeamId=0L
                shopDetailViewModel.getUnitySKu( activityId,productId)
            }
        }
        // Scoped to this activity, so the observers below and the click handlers share one
        // instance.
        shopDetailViewModel = ViewModelProviders.of(this)[UnityShopDetailViewModel::class.java]
        // The view model only gets a context for logged-in users. The collect and skuDetail paths
        // repeat this before requests.
        if (AppTools.isLogin(this)) {
            shopDetailViewModel.setMContext(this)
        }
        // Shows unitTeams_bo. The animation flag is off so items animate again when rows are
        // rebound while cycling.
        var notifyAdapter=ActivityTeamAdapter(this,R.layout.item_unity_goodes_details_notify_layout,unitTeams_bo)
        notifyAdapter.isAnimationFirstOnly = false
        notifyAdapter.adapterAnimation = AlphaTranslateAnimation()
        unit_notify.adapter = notifyAdapter
        unit_notify.layoutManager = LinearLayoutManager(this)
        // Each run moves pinPosition forward and wraps to 0 at the end. Example with 3 rows: it
        // shows 1, 2, 0, 1, and so on. With 0 or 1 rows it stops posting itself, and the next
        // unityRobotList result or onStart restarts it.
        if (robotScrollRunnable==null){
            robotScrollRunnable= object :Runnable{
                override fun run() {
                    if (unitTeams_bo.size > 0 && unitTeams_bo.size != 1) {
                        pinPosition++
                        if (pinPosition == unitTeams_bo.size) {
                            pinPosition = 0
                            unit_notify.scrollToPosition(pinPosition)
                        } else {
                            unit_notify.scrollToPosition(pinPosition)
                        }
                        handler.postDelayed(this, 3000L)//3秒执行一次
                    }
                }
            }
        }
        handler.postDelayed(robotScrollRunnable,3000L)//3秒执行一次
        // Appends the new rows, hides bo_layout once any exist, and restarts the ticker.
        // removeCallbacks first keeps a single 3-second chain.
        shopDetailViewModel.unityRobotList.observe(this, androidx.lifecycle.Observer {
            if (it.data!=null){
                unitTeams_bo.addAll(it.data!!)
                if (unitTeams_bo.size>0){
                    bo_layout.visibility=View.GONE
                }
                notifyAdapter.notifyDataSetChanged()
                handler.removeCallbacks(robotScrollRunnable)
                handler.postDelayed(robotScrollRunnable,3000L)
            }
        })
        // ShopDetailObserver gets iscanbuy and notifyAdapter as well as the activity.
        shopDetailViewModel.unityGoodesDetailBean.observe(this, ShopDetailObserver(this,iscanbuy,notifyAdapter))
        // Loading shows the spinner. Any other status hides it, then either opens the camera
        // screen with the SKU list and the first carousel image as poster, or shows the
        // unavailable toast when there is no data or AppLifecycleVariable.AIisstart is false.
        shopDetailViewModel.aiSkuListBean.observe(this,androidx.lifecycle.Observer{
            when(it.status){
                Status.Loading ->{
                    showLoading()
                }
                else ->{
                    dismissLoading()
                    it.data?.let{ aliBean->
                        var mainUrl= data!!.carousels!![0].imgUrl
                        Log.i("goods_ai","商品主图$mainUrl")
                        if (AppLifecycleVariable.AIisstart) {
                            startActivity(
                                Intent(
                                    this,
                                    CameraActivity::class.java
                                ).putExtra("aiList", it.data!!.list as Serializable)
                                    .putExtra("poster",mainUrl)
                            )
                        } else {
                            ToastUtil.showShort(this, "AI功能暂时不可用~稍后重试~")
                        }
                    }?:let {
                        ToastUtil.showShort(this, "AI功能暂时不可用~稍后重试~")
                    }
                }
            }
        })
        // Passes the comment result to the content adapter and sets the collect icon from its
        // collected flag. It also rebuilds customerServicePopu from newShopQq, using an empty list
        // when that is null.
        shopDetailViewModel.commentDatas.observe(this, androidx.lifecycle.Observer {
            if (it.data != null) {
                mAdapter!!.setJudge(it.data)
                isFavourite = it.data!!.collected == true
                var drawable: Drawable?
                drawable = if (isFavourite) {
                    resources.getDrawable(R.mipmap.icons_goods_collection_s)
                } else {
                    resources.getDrawable(R.mipmap.icons_goods_collection_n)
                }
                collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                var list= ArrayList<String>()
                list.addAll(it.data.newShopQq?: ArrayList())
                customerServicePopu= CustomerServicePopu(this,list)
            }
        })
        shopDetailViewModel.propertyDatas.observe(this, PropertyObserver(this))
        // The result string "add" or "delete" updates the icon and isFavourite. Any other value is
        // treated as an error, and code defaults to 0 when absent.
        shopDetailViewModel.addFavourites.observe(this, androidx.lifecycle.Observer {
            if (it != null) {
                when (it.data) {
                    "add" -> {
                        ToastUtil.showShort(this, "收藏成功")
                        val drawable = resources.getDrawable(R.mipmap.icons_goods_collection_s)
                        collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                        isFavourite = true
                    }
                    "delete" -> {
                        ToastUtil.showShort(this, "取消收藏成功")
                        val drawable = resources.getDrawable(R.mipmap.icons_goods_collection_n)
                        collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
                        isFavourite = false
                    }
                    else -> {
                        ToastUtil.showShort(this, it.error)
                        RequestErrorUtils.disposeError(this@UnityGoodesDetailsAty, it.code ?: 0)
                    }
                }
            }
        } )
        // On success the Umeng event is logged and an AddCartChangEvent goes out on LiveEventBus
        // for any cart listener. The spec popup is then dismissed.
        shopDetailViewModel.addCartBeans.observe(this, androidx.lifecycle.Observer {
            if (it.data != null) {
                MobclickAgent.onEvent(this@UnityGoodesDetailsAty, "ZFC12")
                ToastUtil.showShort(this@UnityGoodesDetailsAty, "加入购物车成功！")
                LiveEventBus.get<AddCartChangEvent>(AddCartChangEvent::class.java)
                    .post(AddCartChangEvent())
                pops!!.dismiss()
            } else {
                ToastUtil.showShort(this@UnityGoodesDetailsAty, it.error)
                RequestErrorUtils.disposeError(this@UnityGoodesDetailsAty, it.code ?: 0)
            }
        })
        shopDetailViewModel.goodsParamListBean.observe(this, ParamObserver(this))
        // Loading and result share the spinner. A successful result replaces couponsList in place,
        // so the list object never changes.
        shopDetailViewModel.collectCoupons.observe(this, Observer {
            when(it.status){
                Status.Loading -> {
                    showLoading()
                }
                else->{
                    dismissLoading()
                    if (it.data!=null){
                        couponsList.clear()
                        couponsList.addAll(it.data)
                    }else {
                        ToastUtil.showShort(this,it.error)
                        RequestErrorUtils.disposeError(this, it.code?:0)
                    }
                }
            }
        })
        // Result of the one-key claim started by Callback. Only a toast is shown; couponsList is
        // not reloaded here.
        shopDetailViewModel.akeyToGetCoupon.observe(this, Observer {
            when(it.status){
                Status.Loading -> {
                    showLoading()
                }
                else ->{
                    dismissLoading()
                    if (it.data!=null){
                        ToastUtil.showShort(this,"领取成功~")
                    }else {
                        ToastUtil.showShort(this,it.error)
                        RequestErrorUtils.disposeError(this,it.code?:0)
                    }
                }
            }
        })
                    // First loads. The coupon request needs a login, and loginCallback repeats all
                    // three after the user signs in.
                    shopDetailViewModel.getUnitShopDetail(activityId, productId)
                    shopDetailViewModel.getShopDetailComment(productId)
                    if (AppTools.isLogin(this)) {
                        shopDetailViewModel.getCollectCouponsFormGoods(productId)
                    }

        customer.clickDelay {
            ServicePopupAction(this).invoke()
        }
        // The content RecyclerView sits inside the NestedScrollView with nested scrolling off, so
        // both are reset to reach the top.
        goods_detail_to_top.setOnClickListener {
            if (recyclerView_content != null) {
                recyclerView_content.smoothScrollToPosition(0)
            }
            if (goods_detail_scrollview != null) {
                goods_detail_scrollview.scrollTo(0, 0)
            }
        }
        // Cart path: it asks for the plain product SKUs (getProductSku), not the activity SKUs,
        // and marks skuDetail to use the plain order screen.
        join_car.clickDelay {
            skuType=0
            isgoBuy=true
            activityTeamId=0L
            shopDetailViewModel.getProductSku( productId)
        }
        buy_btn.clickDelay {
            skuType=0
            isgoBuy=false
            activityTeamId=0L
            shopDetailViewModel.getUnitySKu( activityId,productId)
        }
        share_layout.clickDelay {
            giftShare()
        }
        // Toggles on the last known isFavourite. The addFavourites observer flips it only after
        // the server answers.
        collect.clickDelay {
            if (AppTools.isLogin(this)) {
                shopDetailViewModel.setMContext(this)
            }
            if (isFavourite) {
                shopDetailViewModel.deleteFavourite(productId)
            } else {
                shopDetailViewModel.addFavourite(productId)
            }
        }
        shop_car.clickDelay {
            startActivity(Intent(this, ShopCarActivity::class.java))
        }
        // Group share: the bean carries activityId and togetherPrice, and SharePopuX gets the
        // extra true flag. Logged-out users go to login instead.
        share.clickDelay {
            if (data!=null){
                if (!AppTools.isLogin(this)) {
                    startActivity(Intent(this, LoginActivity::class.java))
                } else {
                    var thumbnail = data!!.carousels!![0].imgUrl
                    var bean = ShareUnityContentBean(data!!.productName,data!!.productId.toString(),data!!.activityId.toString(), thumbnail ,data!!.togetherPrice)
                    SharePopuX(this, data!!.poster, bean,true).showAtLocation(
                        parent_layout,
                        Gravity.CENTER, 0, 0
                    )
                }
            }
        }
    }

    /**
     * Runs after a login event. It gives the view model a context and reloads the detail, comments
     * and coupons so they reflect the signed-in user.
     */
    override fun loginCallback() {
        shopDetailViewModel.setMContext(this)
        shopDetailViewModel.getUnitShopDetail(activityId, productId)
        shopDetailViewModel.getShopDetailComment(productId)
        shopDetailViewModel.getCollectCouponsFormGoods(productId)
    }

    /**
     * 确认下单
     */
    fun skuDetail(skusBean: PropertyBean.SkusBean, count: Int, str: String) {
        // Group path: one ItemsBean at togetherPrice under a warehouse heading, sent to
        // UnityConfirmOrderAtyX with type 1, activityId and activityTeamId. activityTeamId 0 means
        // no team was picked. Cart path: the order screen type and unit price depend on shopType.
        // The spec text keeps what follows the full-width colon. For example "已选：红 XL" gives "红
        // XL"; with no colon, indexOf gives -1, so +1 keeps the whole string.
        if (!isgoBuy) {
            //立即购买
            if (AppTools.isLogin(this)) {
                shopDetailViewModel.setMContext(this)
            }
            // The group price comes from the SKU's togetherPrice, and money is that price times
            // count via StringUtil.mul.
            var newPrice = skusBean.togetherPrice
            var shopTitle =data?.shopName
            // tradeType 1 and 0 each map to a fixed warehouse label. Any other value keeps
            // shopName, and a null title falls back to "国内仓" below.
            if (data!=null&&data!!.tradeType == 1) {
                shopTitle="海外仓"
            } else if (data!=null&&data!!.tradeType == 0) {
                shopTitle="国内仓"
            }
            val shopItemList = ArrayList<ItemsBean>()
            val shopInfo = ArrayList<NewShopCarBean>()
            val item = ItemsBean(
                skusBean.thumbnail,
                productId.toInt(),
                newPrice,
                count,
                str.substring(str.indexOf("：") + 1),
                data?.productName,
                "",
                skusBean.reward , skusBean.id, skusBean.id
            )
            item.setSource(data?.source ?: 0)
            shopItemList.add(item)
            if (shopTitle != null) {
                shopInfo.add(NewShopCarBean(shopTitle, shopItemList))
            } else {
                shopInfo.add(NewShopCarBean("国内仓", shopItemList))
            }
            startActivity(
                Intent(this, UnityConfirmOrderAtyX::class.java)
                    .putExtra("type", 1)
                    .putExtra("orderType",shopType)
                    .putExtra("skuId", skusBean.id.toString())
                    .putExtra("numb", count.toString())
                    .putExtra("shopInfo", shopInfo as Serializable)
                    .putExtra("money", StringUtil.mul(newPrice.toDouble(), count))
                    .putExtra("activityId",activityId)
                    .putExtra("activityTeamId",activityTeamId)
                    .putExtra("tradeType", data?.tradeType ?: 0)
                    .apply {
                        // communityRoleId is forwarded only for gift packs, defaulting to 0 when
                        // the launching intent lacks it.
                        if (isGiftPacks) {
                            putExtra("communityRoleId", this@UnityGoodesDetailsAty.intent.getIntExtra("communityRoleId", 0))
                        }
                    }
            )
            // Dismissed after startActivity here, but before building the order in the cart path.
            pops!!.dismiss()
        } else {
            pops!!.dismiss()
            val shopsinfo = ArrayList<NewShopCarBean>()
            val skuInfo = ArrayList<ItemsBean>()
            // shopType 2 uses newPrice for both the item and money, plus rewardPrice, and opens
            // the order screen with type 3.
            if (shopType==2){
                var item = ItemsBean(
                    skusBean.thumbnail,
                    productId.toInt(),
                    skusBean.newPrice,
                    count,
                    str.substring(str.indexOf("：") + 1),
                    data?.productName,
                    skusBean.rewardPrice,
                    skusBean.reward, skusBean.id, skusBean.id
                )
                item.setSource(data?.source ?: 0)
                skuInfo.add(item)
                var shopTitle: String?="国内仓"
                if (data!=null) {
                    shopTitle=data!!.shopName
                }
                if (data!=null&&data!!.tradeType == 1) {
                    shopTitle="海外仓"
                } else if (data!=null&&data!!.tradeType == 0) {
                    shopTitle="国内仓"
                }
                shopsinfo.add(NewShopCarBean(shopTitle ?: "国内仓", skuInfo))
                startActivity(
                    Intent(this, ConfirmOrderAtyX::class.java).putExtra("type", 3)
                        .putExtra("orderType",shopType)
                        .putExtra("skuId", skusBean.id.toString())
                        .putExtra("numb", count.toString())
                        .putExtra("shopInfo", shopsinfo as Serializable)
                        .putExtra("money", StringUtil.mul(skusBean.newPrice.toDouble(), count))
                        .putExtra("tradeType", data?.tradeType ?: 0)
                        .apply {
                            if (isGiftPacks) {
                                putExtra("communityRoleId", this@UnityGoodesDetailsAty.intent.getIntExtra("communityRoleId", 0))
                            }
                        }
                )
            }else if (shopType==3) {
                var item = ItemsBean(
                    skusBean.thumbnail,//图片
                    productId.toInt(),
                    skusBean.skuPrice,
                    count,
                    str.substring(str.indexOf("：") + 1),
                    data?.productName,
                    skusBean.rewardPrice,
                    skusBean.reward,//返现
                    skusBean.id,//sku商品id
                    skusBean.id
                )
                item.setSource(data?.source ?: 0)
                skuInfo.add(item)
                var shopTitle: String?="国内仓"
                if (data!=null) {
                    shopTitle=data!!.shopName
                }
                if (data!=null&&data!!.tradeType == 1) {
                    shopTitle="海外仓"
                } else if (data!=null&&data!!.tradeType == 0) {
                    shopTitle="国内仓"
                }
                shopsinfo.add(NewShopCarBean(shopTitle ?: "国内仓", skuInfo))
                startActivity(
                    Intent(this, ConfirmOrderAtyX::class.java).putExtra("type", 1)
                        .putExtra("orderType",shopType)
                        .putExtra("skuId", skusBean.id.toString())//sku商品id
                        .putExtra("numb", count.toString())//购买数量
                        .putExtra("shopInfo", shopsinfo as Serializable)//商品信息
                        .putExtra("money",StringUtil.mul(skusBean.rewardPrice.toDouble(), count))
                        .putExtra("tradeType", data?.tradeType ?: 0)
                        .apply {
                            if (isGiftPacks) {
                                putExtra("communityRoleId", this@UnityGoodesDetailsAty.intent.getIntExtra("communityRoleId", 0))
                            }
                        }
                )
            }else {
                // Other shop types use skuPrice, or bargainPrice when bargainFlag is 1. The same
                // price goes into the item and money.
                var newPrice = skusBean.skuPrice
                if (skusBean.bargainFlag==1){
                    newPrice = skusBean.bargainPrice
                }
                var shopTitle =data?.shopName
                if (data!=null&&data!!.tradeType == 1) {
                    shopTitle="海外仓"
                } else if (data!=null&&data!!.tradeType == 0) {
                    shopTitle="国内仓"
                }
                val item = ItemsBean(
                    skusBean.thumbnail,//图片
                    productId.toInt(),
                    newPrice,
                    count,
                    str.substring(str.indexOf("：") + 1),
                    data?.productName,
                    "",
                    skusBean.reward , skusBean.id, skusBean.id
                )
                item.setSource(data?.source ?: 0)
                skuInfo.add(item)
                if (shopTitle != null) {
                    shopsinfo.add(NewShopCarBean(shopTitle, skuInfo))
                } else {
                    shopsinfo.add(NewShopCarBean("国内仓", skuInfo))
                }
                startActivity(
                    Intent(this, ConfirmOrderAtyX::class.java).putExtra("type",1)
                        .putExtra("orderType",shopType)
                        .putExtra("skuId", skusBean.id.toString())//sku商品id
                        .putExtra("numb", count.toString())//购买数量
                        .putExtra("shopInfo", shopsinfo as Serializable)//商品信息
                        .putExtra("money", StringUtil.mul(newPrice.toDouble(), count))
                        .putExtra("tradeType", data?.tradeType ?: 0)
                        .apply {
                            if (isGiftPacks) {
                                putExtra("communityRoleId", this@UnityGoodesDetailsAty.intent.getIntExtra("communityRoleId", 0))
                            }
                        }
                )
            }

        }
    }

    /**
     * Title tabs are horizontal and hidden until the page scrolls. The content list uses
     * NotifyLinearLayoutManager with this activity as callback, so each finished layout calls
     * onLayoutComplete.
     */
    private fun initView() {
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView_title.layoutManager = layoutManager
        recyclerView_title.adapter = mTitleAdapter
        recyclerView_title.visibility = View.GONE
        mLayoutManager = NotifyLinearLayoutManager(this, this)
        mLayoutManager.isSmoothScrollbarEnabled = true
        mLayoutManager.isAutoMeasureEnabled = true
        recyclerView_content.layoutManager = mLayoutManager
        recyclerView_content.setHasFixedSize(true)
        // Nested scrolling is off so the outer NestedScrollView does all scrolling. The scroll
        // listener in handleScrollFeature therefore sees every movement.
        recyclerView_content.isNestedScrollingEnabled = false
        recyclerView_content.adapter = mAdapter
        getTitleHeight()
    }
    /**
     * Index of the notice row last scrolled to. Only robotScrollRunnable changes it.
     */
    private var pinPosition=0
    /**
     * Rescheduled at 1 second in onStart and removed in onStop whenever it is non-null.
     */
    var clockRunnable: Runnable? = null
    /**
     * Reads the heights of laid-out children 0 to 3 as the goods, comments, store and H5 detail
     * sections. A child that is absent leaves its height at 0.
     */
    override fun onLayoutComplete() {
        val recyclerView =
            recyclerView_content
        val childCount =
            recyclerView_content.childCount
        var goodViewHeight = 0
        var judgeViewHeight = 0
        var storeViewHeight = 0
        var detailH5Height = 0
        for (i in 0 until childCount) {
            val childAt = recyclerView.getChildAt(i)
            val childViewHolder = recyclerView.getChildViewHolder(childAt)
            if (childViewHolder != null) {
                when (i) {
                    0 -> goodViewHeight = childAt.height
                    1 -> judgeViewHeight = childAt.height
                    2 -> storeViewHeight = childAt.height
                    3 -> detailH5Height = childAt.height
                }
            }
        }
        // All four section heights are part of this sum, so a change in any of them re-runs
        // handleScrollFeature.
        val totalHeight = goodViewHeight + judgeViewHeight + storeViewHeight + detailH5Height
        // Layout passes repeat often. An equal total means nothing moved, so the listeners are not
        // rebuilt.
        if (totalHeight == lastRVTotalHeight) {
            return
        }
        lastRVTotalHeight = totalHeight
        handleScrollFeature(
            goodViewHeight,
            judgeViewHeight,
            storeViewHeight,
            detailH5Height
        )
    }

    /**
     * Each call replaces both the title click listener and the scroll listener, so they always use
     * the latest section heights.
     */
    private fun handleScrollFeature(goodViewHeight: Int,
                                    judgeViewHeight: Int,
                                    storeViewHeight: Int, detailH5Height: Int) {
        mTitleAdapter.setOnItemClickListener(
            TitleItemClickListener(
                this,
                goodViewHeight,
                judgeViewHeight,
                storeViewHeight
            )
        )
        goods_detail_scrollview.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            var  mScrollY = scrollY
            if (!isClick) {
                // The offset adds the toolbar bottom so a section counts as reached when it meets
                // the toolbar's lower edge. Example: heights 800/300/200 and toolbar bottom 150.
                // scrollY 500 gives 650 (tab 0), 700 gives 850 (tab 1), 1200 gives 1350 (tab 2 or
                // 3).
                mScrollY += rl_toolbar_all.bottom
                if (mScrollY < goodViewHeight) {
                    mTitleAdapter.mPosition = 0
                    mTitleAdapter.notifyDataSetChanged()
                } else if (mScrollY in (goodViewHeight + 1) until (goodViewHeight +judgeViewHeight  + storeViewHeight)) {
                    mTitleAdapter.mPosition = 1
                    mTitleAdapter.notifyDataSetChanged()
                } else if (mScrollY > goodViewHeight + judgeViewHeight + storeViewHeight) {
                    // The last tab index depends on whether the detail has a spiderUrl. Empty or
                    // null selects 2, otherwise 3. A null detail also selects 2.
                    data?.let {
                        if (TextUtils.isEmpty(data?.spiderUrl)) {
                            mTitleAdapter.mPosition = 2
                        } else {
                            mTitleAdapter.mPosition = 3
                        }
                    } ?: let{
                        mTitleAdapter.mPosition = 2
                    }
                    mTitleAdapter.notifyDataSetChanged()
                }
            }

            // The fade uses the raw scrollY on both paths.
            val disH = scrollY
            when {
                disH <= 0 -> {
                    setTopColor(Color.argb(0, 255, 255, 255))
                    rl_toolbar_all.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    icon_back.setImageResource(R.mipmap.icons_back_n)
                    home_vline.visibility = View.GONE
                    goods_detail_to_top.visibility = View.GONE
                    recyclerView_title.visibility = View.GONE
                }
                // Alpha grows linearly with the scroll. With mHeight 500 and scrollY 100: scale
                // 0.2, alpha 51. The title tabs appear as soon as the page leaves the top.
                disH < mHeight -> {
                    val scale = disH.toFloat() / mHeight.toFloat()
                    val alpha = 255 * scale
                    setTopColor(Color.argb(alpha.toInt(), 0, 0, 0))
                    rl_toolbar_all.setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                    home_vline.visibility = View.GONE
                    goods_detail_to_top.visibility = View.GONE
                    recyclerView_title.visibility = View.VISIBLE
                }
                else -> {
                    rl_toolbar_all.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    icon_back.setImageResource(R.mipmap.icons_back)
                    setTopColor(Color.argb(255, 0, 0, 0))
                    home_vline.visibility = View.VISIBLE
                    goods_detail_to_top.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The listener removes itself on its first callback, so mHeight is computed once from the
     * first measured toolbar. Example: dip_250 resolving to 750 px and a toolbar of 150 px give
     * 600.
     */
    private fun getTitleHeight() {
        val vto = rl_toolbar_all.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rl_toolbar_all.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val height = resources.getDimension(R.dimen.dip_250)
                //初始化高度
                mHeight = Math.round(height) - rl_toolbar_all.height
            }
        })
    }

    private fun setTopColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
    }

    /**
     * Defaults to PopupTextHandler. The getter and setter let other code read or swap the handler.
     */
    private var openPopuwind: (String) -> Unit = PopupTextHandler
    fun getOpenPopuwind(): (String) -> Unit {
        return openPopuwind
    }

    fun setOpenPopuwind(openPopuwind: (String) -> Unit) {
        this.openPopuwind = openPopuwind
    }
    /**
     * Dispatches on the action constant. Each popup that dims the window sets alpha 0.5 just
     * before showing and restores 1 in its dismiss listener. The parameter is used only by
     * UNITY_PROPERTY_POPU, as a team id.
     */
    override fun onOpenWindowListener(action: String,parameter:String) {
        if (action == Constant.COUPON_POPU) {
            if (couponsList.isEmpty()){
                ToastUtil.showShort(this,"获取优惠券异常~请稍后再试~")
            }else{
                // A new coupon popup is built on each open from the current couponsList.
                ShopDetailCouponsPopu(this,  couponsList).showSDpopu(parent_layout)
            }
        } else if (action == Constant.PROMOTIOPN_POPU) {
            // Built only on the first open and then cached, so its label and rows come from data
            // as it was then. activityType 1, 2 and 3 choose the label; anything else keeps the
            // first one.
            if (promotionPopuwindo==null){
                val promotionView = LayoutInflater.from(this)
                    .inflate(R.layout.item_promotion_popuwind_layout, null)
                var activityDesc="满减"
                if (data!=null){
                    when (data!!.activityType) {
                        1 -> activityDesc = "满减"
                        2 -> activityDesc = "满折"
                        3 -> activityDesc = "满赠"
                    }
                }
                val promotionPopuwindoData = ArrayList<String>()
                promotionPopuwindoData.addAll(data?.activityDesc?: ArrayList())
                val promotionadapter = PromotionAdapter(
                    activityDesc, promotionPopuwindoData,
                    R.layout.item_child_promotion_popuwind_layout, promotionPopuwindoData
                )
                val promotionRecyclerView = promotionView.findViewById<RecyclerView>(R.id.promotion_recyclerView)
                promotionRecyclerView.adapter = promotionadapter
                promotionRecyclerView.layoutManager = LinearLayoutManager(this)
                promotionPopuwindo =
                    PopupWindow(promotionView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                promotionPopuwindo!!.setOnDismissListener {
                    val lp: WindowManager.LayoutParams = window.attributes
                    lp.alpha = 1f
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.attributes = lp
                }
            }
            val lp = window.attributes
            lp.alpha = 0.5f //设置背景半透明
            window.attributes = lp
            promotionPopuwindo!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
        } else if (action==Constant.SELECT_SPEC_POPU){
            // skuType 1 marks a spec request from the page rather than from a buy button. isgoBuy
            // and activityTeamId keep their last values.
            skuType=1
            shopDetailViewModel.getUnitySKu( activityId,productId)
        } else if (action == Constant.PARAMETER_POPU) {
            // The result arrives through goodsParamListBean and ParamObserver.
            shopDetailViewModel.getGoodsParam(productId)
        } else if (action == Constant.COMMODITY_DESCRIPTION_POPU) {
            // The description and group-rules popups share commodityDescriptionPopu.
            // commodityDescriptionAction records which page it holds, so repeating the same action
            // reuses it and switching rebuilds it.
            if (commodityDescriptionPopu==null || commodityDescriptionAction != action){
                val commodityDescriptionPopuView = LayoutInflater.from(this)
                    .inflate(R.layout.popu_commodity_description_layout, null)
                var unity_wv =
                    commodityDescriptionPopuView.findViewById<WebView>(R.id.unity_wv)
                unity_wv.webViewClient = WebViewClient()
                unity_wv.webChromeClient = WebChromeClient()
                unity_wv.isFocusable = false
                val webSettings = unity_wv.settings
                webSettings.defaultTextEncodingName = "UTF-8"
                webSettings.useWideViewPort = true
                webSettings.builtInZoomControls = false
                webSettings.javaScriptEnabled = true
                webSettings.blockNetworkImage = false
                webSettings.loadWithOverviewMode = true
                webSettings.domStorageEnabled = true
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.setSupportZoom(true)
                webSettings.setDisplayZoomControls(false)
                if (Build.VERSION.SDK_INT >= 21) {
                    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                // Loads a bundled asset page, so nothing waits on the network to show it.
                unity_wv.loadUrl("file:///android_asset/goods_buy_instructions.html")
                commodityDescriptionAction = action
                commodityDescriptionPopu =
                    PopupWindow(commodityDescriptionPopuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                commodityDescriptionPopu!!.setOnDismissListener {
                    val lp: WindowManager.LayoutParams = window.attributes
                    lp.alpha = 1f
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.attributes = lp
                }
                commodityDescriptionPopuView.findViewById<View>(R.id.close).setOnClickListener {
                    commodityDescriptionPopu!!.dismiss()
                }
            }

            val lp = window.attributes
            lp.alpha = 0.5f //设置背景半透明
            window.attributes = lp
            // Integer math sets the height to two thirds of the screen. A 1920 px screen gives
            // 1920/3 = 640, then 1280. update applies the new height before showing.
            commodityDescriptionPopu!!.height = DensityUtil.getScreenH(this)/3*2
            commodityDescriptionPopu!!.isFocusable = true
            commodityDescriptionPopu!!.update()
            commodityDescriptionPopu!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
        }else if (action== Constant.UNITY_DESCRIPTION_POPU){
            // Same build as the description popup, but with a different title and asset page. It
            // also records its action so the two pages never show each other's content.
            if (commodityDescriptionPopu==null || commodityDescriptionAction != action){
                val commodityDescriptionPopuView = LayoutInflater.from(this).inflate(R.layout.popu_commodity_description_layout, null)
                commodityDescriptionPopuView.findViewById<TextView>(R.id.title_tv).setText("拼团规则")
                var unity_wv =
                    commodityDescriptionPopuView.findViewById<WebView>(R.id.unity_wv)
                unity_wv.webViewClient = WebViewClient()
                unity_wv.webChromeClient = WebChromeClient()
                unity_wv.isFocusable = false
                val webSettings = unity_wv.settings
                webSettings.defaultTextEncodingName = "UTF-8"
                webSettings.useWideViewPort = true
                webSettings.builtInZoomControls = false
                webSettings.javaScriptEnabled = true
                webSettings.blockNetworkImage = false
                webSettings.loadWithOverviewMode = true
                webSettings.domStorageEnabled = true
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.setSupportZoom(true)
                webSettings.setDisplayZoomControls(false)
                if (Build.VERSION.SDK_INT >= 21) {
                    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                }
                unity_wv.loadUrl("file:///android_asset/unity_gui.html")
                commodityDescriptionAction = action
                commodityDescriptionPopu =
                    PopupWindow(commodityDescriptionPopuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                commodityDescriptionPopu!!.setOnDismissListener {
                    val lp: WindowManager.LayoutParams = window.attributes
                    lp.alpha = 1f
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    window.attributes = lp
                }
                commodityDescriptionPopuView.findViewById<View>(R.id.close).setOnClickListener {
                    commodityDescriptionPopu!!.dismiss()
                }
            }

            val lp = window.attributes
            lp.alpha = 0.5f //设置背景半透明
            window.attributes = lp
            commodityDescriptionPopu!!.height = DensityUtil.getScreenH(this)/3*2
            commodityDescriptionPopu!!.isFocusable = true
            commodityDescriptionPopu!!.update()
            commodityDescriptionPopu!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
        }else if (action==Constant.SHARE_POPU) {
            giftShare()
        }else if (action==Constant.UNITY_PROPERTY_POPU){
            // parameter must parse as a Long team id, or toLong throws. The team stays in
            // activityTeamId for skuDetail after the SKU result.
            activityTeamId=parameter.toLong()
            Log.i("goods_team","这个团队id是：$parameter")
            shopDetailViewModel.getUnitySKu( activityId,productId)
        }else if (action== Constant.UNITY_GROP_POPU){
            // Built fresh on every open from the current unitTeams, so it is never stale.
            val unityGropPopuview = LayoutInflater.from(this).inflate(R.layout.popu_unity_grop_layout, null)
            unityGropPopuwindo =
                PopupWindow(unityGropPopuview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            unityGropPopuwindo?.setOnDismissListener {
                val lp: WindowManager.LayoutParams = window.attributes
                lp.alpha = 1f
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                window.attributes = lp
                // The rows' countdowns stop with the popup.
                val rows = unityGropPopuview.findViewById<RecyclerView>(R.id.unitying_recyclerView)
                for (i in 0 until rows.childCount) (rows.getChildAt(i).getTag(R.id.pin_time_text) as? CountDownTimer)?.cancel()
            }
            var unityinggRecyclerView= unityGropPopuview.findViewById<RecyclerView>(R.id.unitying_recyclerView)
            val tuangs= ArrayList<UnitTeam>()
            // At most the first ten teams are listed, and ten or more adds a footer. Example: 14
            // teams show rows 0 to 9 plus the footer.
            if (unitTeams.size>=10){
                for (it in unitTeams.indices) {
                    if (it == 10) {
                        break
                    }
                    tuangs.add(unitTeams[it])
                }
            }else{
                tuangs.addAll(unitTeams)
            }
            val unityTuanAdapter = UnitAdapter(this,tuangs, R.layout.item_unity_tuan_popu_layout,tuangs)
            // Row positions match unitTeams for the first ten entries. A joinable team goes back
            // through this method as UNITY_PROPERTY_POPU with its id; otherwise a toast says it
            // was already joined.
            unityTuanAdapter.setOnItemClickListener{_,_,positin->
                if (unitTeams[positin].joinFlag){
                    onOpenWindowListener(Constant.UNITY_PROPERTY_POPU,unitTeams[positin].activityTeamId)
                }else{
                    ToastUtil.showShort(this,"你已加入该团队~")
                }
            }
            if (unitTeams.size >= 10) {
                val view = LayoutInflater.from(this).inflate(R.layout.foot_popu_unity_grop_layout, null)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                unityTuanAdapter.addFooterView(view)
            }
            unityinggRecyclerView.adapter = unityTuanAdapter
            unityinggRecyclerView.layoutManager=LinearLayoutManager(this)
            unityGropPopuview.findViewById<View>(R.id.close).setOnClickListener {
                unityGropPopuwindo!!.dismiss()
            }
            val lp = window.attributes
            lp.alpha = 0.5f //设置背景半透明
            window.attributes = lp
            unityGropPopuwindo!!.isFocusable = true
            unityGropPopuwindo!!.update()
            unityGropPopuwindo!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Restarts the timers that onStop removed. removeCallbacks first keeps each on a single chain.
     */
    override fun onStart() {
        super.onStart()
        if (robotScrollRunnable!=null){
            handler.removeCallbacks(robotScrollRunnable)
            handler.postDelayed(robotScrollRunnable,3000L)
        }
        if (clockRunnable!=null){
            handler.removeCallbacks(clockRunnable)
            handler.postDelayed(clockRunnable,1000L)
        }
    }

    /**
     * Releases the video player and removes both timers so nothing ticks while the page is hidden.
     */
    override fun onStop() {
        super.onStop()
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
        if (robotScrollRunnable!=null){
            handler.removeCallbacks(robotScrollRunnable)
        }
        if (clockRunnable!=null){
            handler.removeCallbacks(clockRunnable)
        }

    }


    override fun onDestroy() {
        // A team list still up stops its countdowns and leaves with the screen.
        unityGropPopuwindo?.dismiss()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The player manager gets the back press first. When it reports handling it, the activity
        // stays.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return
        super.onBackPressed()
    }

    /**
     * Called by the coupon popup for its one-key claim. The result comes back through the
     * akeyToGetCoupon observer.
     */
    override fun Callback() {
        shopDetailViewModel.AkeyToGetCoupon(productId)
    }
    /**
     * Plain product share for a logged-out or logged-in user; logged-out users are sent to login.
     * shopType 2 shares newPrice. Other types share bargainPrice when bargainFlag is 1, otherwise
     * skuPrice. Nothing happens before the detail has arrived.
     */
    fun giftShare(){
        if (data!=null){
            if (!AppTools.isLogin(this)) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                var newPrice=""
                if (shopType==2){
                    newPrice=data!!.newPrice
                }else{
                    newPrice = if (data!!.bargainFlag == 1) {
                        data!!.bargainPrice
                    } else {
                        data!!.skuPrice
                    }
                }
                var thumbnail=data!!.carousels!![0].imgUrl
                var bean=ShareContentBean(data!!.productName,data!!.productId.toString(), thumbnail,newPrice,"1")
                SharePopuX(this,data!!.poster,bean).showAtLocation(parent_layout,Gravity.CENTER,0,0)
            }
        }
    }

    override fun onClick(v: View?) {}
}
