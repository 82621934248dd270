/*
 * Shows one product's detail page: a RecyclerView of content sections inside a NestedScrollView,
 * with a horizontal title strip that both follows the scroll and drives it. A SKU picker leads
 * either to add-to-cart or to an order confirmation screen. ShopDetailViewModel feeds four
 * observed LiveData streams. The detail response fills the adapter and the title list, and the SKU
 * response builds a GoodsPropertyPop whose callbacks end in skuDetail. The layout manager reports
 * each finished layout to onLayoutComplete, which measures the first children and passes their
 * heights to handleScrollFeature for title jumps and toolbar fading. skuType and isAddShop are set
 * before a SKU request or inside the picker callbacks, and skuDetail reads isAddShop to choose its
 * path.
 */
package com.galvania.ui.setupshop

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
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

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.xiao.nicevideoplayer.NiceVideoPlayerManager
import com.galvania.R
import com.galvania.adapter.goodsadapter.GoodsDetailTitleAdapter
import com.galvania.adapter.goodsadapter.NotifyLinearLayoutManager
import com.galvania.adapter.goodsadapter.UpShopGoodsDetailContentAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.bean.ItemsBean
import com.galvania.bean.NewShopCarBean
import com.galvania.bean.PropertyBean
import com.galvania.bean.ShareContentBean
import com.galvania.model.bean.ShopDetailBean
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.ui.comm.LoginActivity
import com.galvania.ui.home.ConfirmOrderAtyX
import com.galvania.utils.DensityUtil
import com.galvania.utils.StringUtil
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ShopDetailViewModel
import com.galvania.widget.CustomToolbarOrdinary
import com.galvania.widget.GoodsPropertyPop
import com.galvania.widget.SharePopuX
import com.galvania.widget.ShopDetailCouponsPopu

import kotlinx.android.synthetic.main.activity_up_shop_goods_detail_mall.*

import java.io.Serializable

/**
 * Acts as its own layout-complete callback for the content list and as the adapter's popup
 * listener; button clicks are wired with lambdas in onCreate rather than through onClick.
 */
class UpShopGoodsDetailActivity : RegisterLoginEventActivity(), NotifyLinearLayoutManager.OnLayoutCompleteCallback, View.OnClickListener, UpShopGoodsDetailContentAdapter.OnPopuWindowListener {

    private lateinit var shopDetailViewModel: ShopDetailViewModel
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Created in onCreate before initView so the content list has an adapter at setup; its data
     * arrives later through setData and setJudge.
     */
    var mAdapter: UpShopGoodsDetailContentAdapter? = null
    /**
     * Read from the "productId" extra and sent with every view-model request; it is also parsed
     * with toInt for coupons and order items, so it has to hold a decimal integer there.
     */
    private lateinit var productId: String
    private var type: String? = null
    private lateinit var mToolbar: CustomToolbarOrdinary
    /**
     * Both popups are built on first use and then reused, so their content reflects data as it was
     * when they were first opened.
     */
    private var promotionPopuwindo: PopupWindow? = null
    private var paramPopuwindo: PopupWindow? = null
    private var shopDetailCouponsPopu: ShopDetailCouponsPopu? = null
    /**
     * Parsed from the "type" extra, 0 when the extra is absent; 2 and 3 select the order extras in
     * skuDetail, and 2 also selects the share price.
     */
    private var shopType = 0
    /**
     * Replaced on every SKU response; the add-cart observer and skuDetail dismiss whichever picker
     * was built last.
     */
    private var pops: GoodsPropertyPop? = null
    private var skuType = 0  //0:点击购买按钮，1：点击选择规格
    /**
     * True sends skuDetail to addCart, false sends it to the order confirmation screen.
     */
    private var isAddShop = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_up_shop_goods_detail_mall)
        mToolbar = findViewById<View>(R.id.toolbar) as CustomToolbarOrdinary
        mToolbar.titlex = "产品详情"
        setSupportActionBar(mToolbar)
        // The adapter has to exist before initView attaches it to recyclerView_content.
        mAdapter = UpShopGoodsDetailContentAdapter(this, null, null)
        initView()

        productId = intent.getStringExtra("productId")
        type = intent.getStringExtra("type")
        // A "type" of "3" gives shopType 3; a missing extra gives 0.
        shopType = type?.toInt() ?: 0



        findViewById<RelativeLayout>(R.id.goods_detail_rl_return).setOnClickListener({
            finish()
        })

        // Defaults to true. When it is false, the buy button and divider are hidden and the share
        // area shows. The scroll view also gets new RelativeLayout params that have no rules and
        // zero margins.
        var iscanBuy = intent.getBooleanExtra("iscanbuy", true)
        if (!iscanBuy) {
            buy_btn.visibility = View.INVISIBLE
            share_layout.visibility = View.VISIBLE
            home_vline.visibility = View.INVISIBLE
            goods_detail_view.visibility = View.INVISIBLE
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(0, 0, 0, 0)
            goods_detail_scrollview.layoutParams = params
        } else {
            buy_btn.visibility = View.VISIBLE
            share_layout.visibility = View.GONE
        }

        // ViewModelProviders scopes the view model to this activity, so the same instance survives
        // configuration changes.
        shopDetailViewModel = ViewModelProviders.of(this).get(ShopDetailViewModel::class.java)
        if (AppTools.isLogin(this)) {
            shopDetailViewModel.mContext = this
        }
        // Each detail response replaces data, stamps it with the buy flag and shopType, and
        // rebuilds the title list. The middle title is added only when spiderUrl is non-empty, so
        // the strip has two or three entries.
        shopDetailViewModel.shopDatas.observe(this, Observer { it ->
            if (it.data != null) {
                data = it.data
                data?.iscanBuy = iscanBuy
                data?.type = shopType
                mAdapter!!.setData(data)
                mTitleList.clear()
                mTitleList.add("商品")
                if (data != null && !TextUtils.isEmpty(data?.spiderUrl)) {
                    mTitleList.add("溯源")
                }
                mTitleList.add("详情")
                mTitleAdapter.notifyDataSetChanged()
                // Read by the propertyDatas observer. A SKU response that arrives before the first
                // detail response sees an empty name.
                productNmae = it.data.productName
            }
        })
        // Comments go to the adapter on their own; in this class they are requested only from
        // loginCallback.
        shopDetailViewModel.commentDatas.observe(this, Observer { it ->
            if (it.data != null) mAdapter!!.setJudge(it.data)
        })
        // Each SKU response builds a new picker using the current skuType and shopType. It dims
        // the window to half alpha and shows the picker at the bottom; dismissing restores full
        // alpha.
        shopDetailViewModel.propertyDatas.observe(this, Observer { it ->
            if (it.data != null) {
                it.data.preProcess()
                it.data.productName = productNmae
                pops = GoodsPropertyPop(this, it.data, skuType, shopType)
                pops!!.changeabe = false
                pops!!.isOutsideTouchable=true
                // A background drawable is set alongside isOutsideTouchable so taps outside can
                // dismiss the picker.
                pops!!.setBackgroundDrawable(ColorDrawable(0))
                pops!!.setOnDismissListener(
                    PopupWindow.OnDismissListener {
                        val attributes = this.window.attributes
                        attributes.alpha = 1f
                        this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                        this.window.attributes = attributes
                    })
                val attributes = this.window.attributes
                attributes.alpha = 0.5f
                this.window.attributes = attributes
                pops!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
                pops!!.isFocusable = true
                pops!!.update()
                pops!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
                // Add-to-cart and buy-now set isAddShop before calling skuDetail; a SKU whose
                // stock is 0 or less only shows a toast.
                pops!!.setOnAddShopCarClick(GoodsPropertyPop.OnAddShopCarClickCommand { skusBean, count, str ->
                    if (skusBean.stock<=0){
                        ToastUtil.showShort("库存不足~")
                    }else {
                        isAddShop=true
                        skuDetail(skusBean, count, str)
                    }
                })
                pops!!.setOnBuyNowClick(GoodsPropertyPop.OnBuyNowClickCommand { skusBean, count, str ->
                    if (skusBean.stock<=0){
                        ToastUtil.showShort("库存不足~")
                    }else {
                        isAddShop = false
                        skuDetail(skusBean, count, str)
                    }
                })
                // This callback leaves isAddShop unchanged, so skuDetail follows the path chosen
                // last by buy_btn or by one of the picker's other buttons.
                pops!!.setOnClick(GoodsPropertyPop.OnClickCommand { skusBean, count, str -> if (skusBean.stock<=0){
                    ToastUtil.showShort("库存不足~")
                }else {skuDetail(skusBean, count, str)}})
            }
        })
        // A successful add-to-cart logs an analytics event, shows a toast and closes the picker
        // that the SKU observer stored in pops.
        shopDetailViewModel.addCartBeans.observe(this, Observer { it ->
            if (it.data != null) {
                MobclickAgent.onEvent(this, "ZFC12")
                ToastUtil.showShort(this, "加入购物车成功！")
                pops!!.dismiss()
            }
        })
        // Initial detail load; loginCallback repeats it and also fetches comments.
        shopDetailViewModel.getShopDetail(productId)

        // Both the list and the outer scroll view are reset, because the list sits inside the
        // scroll view with its own nested scrolling off.
        goods_detail_to_top.setOnClickListener {
            if (recyclerView_content != null) recyclerView_content.smoothScrollToPosition(0)
            if (goods_detail_scrollview != null) goods_detail_scrollview.scrollTo(0, 0)
        }
        // Opens the picker in purchase mode (skuType 0) with isAddShop cleared; the picker appears
        // only when propertyDatas delivers.
        buy_btn.setOnClickListener {
            skuType = 0;
            isAddShop = false
            shopDetailViewModel.getProductSku(productId)
        }

        share_layout.setOnClickListener {
            share()
        }
    }

    /**
     * Called by RegisterLoginEventActivity; it reloads both the detail and the comments for
     * productId.
     */
    override fun loginCallback() {
        shopDetailViewModel.getShopDetail(productId)
        shopDetailViewModel.getShopDetailComment(productId)
    }


    var openPopuwind: (String) -> Unit = {
    }

    private var productNmae: String = ""
    private var data: ShopDetailBean? = null
    /**
     * mTitleAdapter holds this same list, so clearing it, refilling it and notifying updates the
     * strip.
     */
    private val mTitleList = ArrayList<String>()
    private val mTitleAdapter = GoodsDetailTitleAdapter(this, mTitleList)
    /**
     * Set true on a title tap and cleared 600 ms later, so the scroll listener does not overwrite
     * the tapped position while the jump is scrolling.
     */
    private var isClick = false
    /**
     * With isAddShop set it only requests addCart and leaves the picker open until addCartBeans
     * succeeds. Otherwise it dismisses the picker and builds a one-item order for
     * ConfirmOrderAtyX. The spec label is the part of str after the first full-width colon: "A：B"
     * gives "B", and a string with no colon stays whole because indexOf returns -1.
     */
    fun skuDetail(skusBean: PropertyBean.SkusBean, count: Int, str: String) {
        if (isAddShop)
            shopDetailViewModel.addCart(skusBean.id.toString(), count.toString())
        else {
            pops!!.dismiss()
            var shopCartList = ArrayList<NewShopCarBean>()
            var itemList = ArrayList<ItemsBean>()
            // shopType 2 sends type 3 with money equal to skuPrice times count; for example, a
            // skuPrice of 12.5 and a count of 2 give 25.
            if (shopType == 2) {
                itemList.add(ItemsBean(skusBean.thumbnail, productId.toInt(), skusBean.skuPrice, count, str.substring(str.indexOf("：") + 1), data?.productName, skusBean.rewardPrice, skusBean.reward, skusBean.id, skusBean.id))
                shopCartList.add(NewShopCarBean(data?.shopName, itemList))
                startActivity(Intent(this, ConfirmOrderAtyX::class.java)
                    .putExtra("type", 3)
                    .putExtra("orderType", shopType)
                    .putExtra("skuId", skusBean.id.toString())
                    .putExtra("numb", "" + count)
                    .putExtra("shopInfo", shopCartList as Serializable)
                    .putExtra("money", StringUtil.mul(skusBean.skuPrice.toDouble(), count))
                    .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                    .putExtra("tradeType", data?.tradeType ?: 0))
            } else if (shopType == 3) {
                // shopType 3 sends type 1 and prices the order by rewardPrice times count rather
                // than skuPrice.
                itemList.add(ItemsBean(skusBean.thumbnail, productId.toInt(), skusBean.skuPrice, count, str.substring(str.indexOf("：") + 1), data?.productName, skusBean.rewardPrice, skusBean.reward, skusBean.id, skusBean.id))
                shopCartList.add(NewShopCarBean(data?.shopName, itemList))
                startActivity(Intent(this, ConfirmOrderAtyX::class.java)
                    .putExtra("type", 1)
                    .putExtra("orderType", shopType)
                    .putExtra("skuId", skusBean.id.toString())
                    .putExtra("numb", "" + count)
                    .putExtra("shopInfo", shopCartList as Serializable)
                    .putExtra("money", StringUtil.mul(skusBean.rewardPrice.toDouble(), count))
                    .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                    .putExtra("tradeType", data?.tradeType ?: 0))
            } else {
                // Every other shopType sends type 1 and skuPrice times count, and it puts an empty
                // rewardPrice on the item.
                itemList.add(ItemsBean(skusBean.thumbnail, productId.toInt(), skusBean.skuPrice, count, str.substring(str.indexOf("：") + 1), data?.productName, "", skusBean.reward, skusBean.id, skusBean.id))
                shopCartList.add(NewShopCarBean(data?.shopName, itemList))
                startActivity(Intent(this, ConfirmOrderAtyX::class.java)
                    .putExtra("type", 1)
                    .putExtra("orderType", shopType)
                    .putExtra("skuId", skusBean.id.toString())
                    .putExtra("numb", "" + count)
                    .putExtra("shopInfo", shopCartList as Serializable)
                    .putExtra("money", StringUtil.mul(skusBean.skuPrice.toDouble(), count))
                    .putExtra("communityRoleId", intent.getIntExtra("communityRoleId", 0))
                    .putExtra("tradeType", data?.tradeType ?: 0))
            }
        }

    }

    override fun onClick(v: View?) {}

    /**
     * Dispatches the adapter's popup requests by action constant. Coupons get a new popup every
     * time, while the promotion and parameter popups are built once and reused. Spec selection
     * goes through the SKU request, and share calls share().
     */
    override fun onOpenWindowListener(action: String) {
        if (action == Constant.COUPON_POPU) {
            ShopDetailCouponsPopu(this, productId.toInt()).showSDpopu(parent_layout)
        } else if (action == Constant.PROMOTIOPN_POPU) {
            if (promotionPopuwindo == null) {
                val contentView = LayoutInflater.from(this).inflate(R.layout.item_promotion_popuwind_layout, null)
                val rv = contentView.findViewById<RecyclerView>(R.id.promotion_recyclerView)
                // The label defaults to the first option and is chosen by activityType 1 to 3; any
                // other value keeps the default. It is captured when the popup is first built, so
                // later detail responses do not change it.
                var activTypeStr = "满减"
                if (data != null) {
                    when (data?.activityType) {
                        1 -> activTypeStr = "满减"
                        2 -> activTypeStr = "满折"
                        3 -> activTypeStr = "满赠"
                    }
                }
                // The descriptions are copied into a new list, which is empty when data or
                // activityDesc is null.
                val activityDesc = data?.activityDesc ?: arrayListOf()
                val mData = ArrayList<String>()
                mData.addAll(activityDesc)
                val mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_child_promotion_popuwind_layout, mData) {
                    override fun convert(helper: BaseViewHolder, item: String) {
                        helper.setText(R.id.promotiopn_content, item)
                                .setText(R.id.promotiopn_type, activTypeStr)
                    }
                }
                rv.adapter = mAdapter
                rv.layoutManager = LinearLayoutManager(this)

                // The last argument makes the popup focusable, so it takes touches and back
                // presses while it is shown.
                promotionPopuwindo = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                promotionPopuwindo?.setOnDismissListener(
                        PopupWindow.OnDismissListener {
                            val attributes = this.window.attributes
                            attributes.alpha = 1f
                            this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            this.window.attributes = attributes
                        })
            }
            // Dimming runs on every show, and the dismiss listener attached at creation undoes it.
            val attributes = this.window.attributes
            attributes.alpha = 0.5f
            this.window.attributes = attributes
            promotionPopuwindo!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)

        } else if (action == Constant.SELECT_SPEC_POPU) {
            // skuType 1 marks spec selection; isAddShop is not touched here, so the picker's own
            // buttons decide the path.
            skuType = 1;
            shopDetailViewModel.getProductSku(productId)
        } else if (action == Constant.PARAMETER_POPU) {
            if (paramPopuwindo == null) {
                val contentView = LayoutInflater.from(this).inflate(R.layout.item_param_webview_popuwind_layout, null)
                val rv = contentView.findViewById<WebView>(R.id.parame_detail)
                rv.webViewClient = WebViewClient()
                rv.webChromeClient = WebChromeClient()
                rv.isFocusable = false
                val settings = rv.settings
                settings.defaultTextEncodingName = "UTF-8"
                settings.useWideViewPort = true
                settings.builtInZoomControls = false
                settings.javaScriptEnabled = true
                settings.blockNetworkImage = false
                settings.loadWithOverviewMode = true
                settings.domStorageEnabled = true
                settings.useWideViewPort = true
                settings.loadWithOverviewMode = true
                settings.setSupportZoom(true)
                settings.displayZoomControls = false
                if (Build.VERSION.SDK_INT >= 21) {
                    // Insecure scripts are blocked and passive content still loads; this setter
                    // exists from API 21.
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                }
                // The page is loaded once, when the popup is first built, from the productParam
                // data held at that moment.
                rv.loadUrl("https://api.shop.example" + data?.productParam)

                paramPopuwindo = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                paramPopuwindo?.setOnDismissListener(
                        PopupWindow.OnDismissListener {
                            val attributes = this.window.attributes
                            attributes.alpha = 1f
                            this.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                            this.window.attributes = attributes
                        })
            }
            val attributes = this.window.attributes
            attributes.alpha = 0.5f
            this.window.attributes = attributes
            // Height and focus are applied again and update() is called before each show of the
            // reused popup.
            paramPopuwindo!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            paramPopuwindo!!.isFocusable = true
            paramPopuwindo!!.update()
            paramPopuwindo!!.showAtLocation(parent_layout, Gravity.BOTTOM, 0, 0)
        } else if (action == Constant.SHARE_POPU) {
            share()
        }

    }


    private var mHeight: Int = 0
    /**
     * The title strip starts hidden and appears once the scroll view has moved. The content list
     * has nested scrolling off, so the outer NestedScrollView does all scrolling.
     * NotifyLinearLayoutManager reports layouts back to onLayoutComplete here.
     */
    private fun initView() {
        recyclerView_title.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView_title.adapter = mTitleAdapter
        recyclerView_title.visibility = View.GONE
        //设置RecyclerView管理器
        mLayoutManager = NotifyLinearLayoutManager(this, this)
        mLayoutManager.setSmoothScrollbarEnabled(true)
        mLayoutManager.setAutoMeasureEnabled(true)
        recyclerView_content.layoutManager = mLayoutManager
        recyclerView_content.setHasFixedSize(true)
        recyclerView_content.isNestedScrollingEnabled = false
        recyclerView_content.adapter = mAdapter

        getTitleHeight()

    }

    /**
     * Waits for the first layout of rl_toolbar_all and removes itself so it runs once. It then
     * stores mHeight, the scroll distance over which the toolbar fades: dip_250 minus the toolbar
     * height. For example, 750 px minus 150 px gives 600.
     */
    private fun getTitleHeight() {
        val viewTreeObserver = rl_toolbar_all.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                rl_toolbar_all.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val topPAdding = this@UpShopGoodsDetailActivity.resources.getDimension(R.dimen.dip_250)
                mHeight = Math.round(topPAdding - rl_toolbar_all.height)
            }
        })
    }

    private var lastRVTotalHeight = 0
    /**
     * Records the heights of the first four laid-out children; missing ones stay 0 and later ones
     * are ignored. The listeners are installed again only when h0 + h1 + h2 + h3 changes.
     */
    override fun onLayoutComplete() {
        var h0 = 0;
        var h1 = 0;
        var h2 = 0;
        var h3 = 0;
        var childViewCount = recyclerView_content.childCount
        // getChildAt indexes the children that are laid out, not adapter positions, so after the
        // list scrolls h0 belongs to the first child on screen.
        for (i in 0 until childViewCount) {
            val childView: View? = recyclerView_content.getChildAt(i)
            // 获取每个子View的ViewHolder
            val viewHolder = recyclerView_content.getChildViewHolder(childView!!)
            if (viewHolder != null && viewHolder is RecyclerView.ViewHolder) {
                if (i == 0) {
                    h0 = childView?.height ?: 0
                } else if (i == 1) {
                    h1 = childView?.height ?: 0
                } else if (i == 2) {
                    h2 = childView?.height ?: 0
                } else if (i == 3) {
                    h3 = childView?.height ?: 0
                }

            }
        }

        if (lastRVTotalHeight == (h0 + h1 + h2 + h3)) return
        lastRVTotalHeight = h0 + h1 + h2 + h3

        // The heights arrive in order as scrollH, judyH, veopH and d.
        handleScrollFeature(h0, h1, h2, h3)
    }

    /**
     * Each call replaces both the title click listener and the scroll listener, so only the latest
     * heights are used. scrollH is where the second section begins. Offsets subtract
     * rl_toolbar_all.bottom so that a section's top lands just under the toolbar.
     */
    private fun handleScrollFeature(scrollH: Int, judyH: Int, veopH: Int, d: Int) {
        mTitleAdapter.setOnItemClickListener(object : GoodsDetailTitleAdapter.SpendDetialClickListener {
            override fun onItemClick(view: View, mPosition: Int) {
                isClick = true
                mTitleAdapter.mPosition = mPosition
                mTitleAdapter.notifyDataSetChanged()
                when (mPosition) {
                    0 -> {
                        recyclerView_content.smoothScrollToPosition(0)
                        goods_detail_scrollview.scrollTo(0, 0)
                    }
                    1 -> {
                        // Title 1 moves the list to item 2 and the outer view to the end of the
                        // first section.
                        mLayoutManager.scrollToPositionWithOffset(2, 0)
                        goods_detail_scrollview.scrollTo(0, scrollH - rl_toolbar_all.bottom)
                    }
                    2 -> {
                        recyclerView_content.smoothScrollToPosition(1)
                        // For example, heights 800, 300 and 200, a 20 dp gap of 60 px and a
                        // toolbar bottom of 150 give a scroll to 800 + 300 + 200 + 60 - 150 =
                        // 1210.
                        goods_detail_scrollview.scrollTo(0, (scrollH + judyH + veopH + DensityUtil.dip2px(this@UpShopGoodsDetailActivity, 20f)) - rl_toolbar_all.bottom)
                    }
                    3 -> {
                        // Title 3 uses the same offset as title 2 without moving the list.
                        goods_detail_scrollview.scrollTo(0, (scrollH + judyH + veopH + DensityUtil.dip2px(this@UpShopGoodsDetailActivity, 20f)) - rl_toolbar_all.bottom)
                    }
                }
                recyclerView_title.postDelayed(Runnable { this@UpShopGoodsDetailActivity.isClick = false }, 600L)
            }
        })

        goods_detail_scrollview.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // The title highlight is chosen by the point under the toolbar, scrollY plus the
                // toolbar bottom. Before scrollH it picks 0, up to scrollH + judyH + veopH it
                // picks 1, and past that it picks 2 when spiderUrl is set, else 1, matching the
                // two- or three-title list. With scrollH 800 and a bottom of 150, scrollY 700
                // gives 850, so 1.
                if (!isClick) {
                    if ((scrollY + rl_toolbar_all.bottom) < scrollH) {
                        mTitleAdapter.mPosition = 0
                        mTitleAdapter.notifyDataSetChanged()
                    } else if ((scrollY + rl_toolbar_all.bottom) > scrollH && (scrollY + rl_toolbar_all.bottom) < (scrollH + judyH + veopH)) {
                        mTitleAdapter.mPosition = 1
                        mTitleAdapter.notifyDataSetChanged()
                    } else if ((scrollY + rl_toolbar_all.bottom) > (scrollH + judyH + veopH)) {
                        if (data != null && !TextUtils.isEmpty(data?.spiderUrl))
                            mTitleAdapter.mPosition = 2 else mTitleAdapter.mPosition = 1
                        mTitleAdapter.notifyDataSetChanged()
                    }
                }
                // The fade uses the raw scroll offset, during a tap-driven scroll too.
                if (scrollY <= 0) {
                    // At the top the toolbar is fully transparent with the icons_back_n icon, and
                    // the title strip, divider and to-top button are all hidden.
                    setTopColor(Color.argb(0, 255, 255, 255))
                    rl_toolbar_all.setBackgroundColor(Color.argb(0, 255, 255, 255))
                    icon_back.setImageResource(R.mipmap.icons_back_n)
                    home_vline.visibility = View.GONE
                    goods_detail_to_top.visibility = View.GONE
                    recyclerView_title.visibility = View.GONE
                } else if (scrollY < mHeight) {
                    // The alpha grows linearly with scroll. With mHeight 600 and scrollY 150, f is
                    // 0.25 and the alpha is 63.
                    val f = scrollY.toFloat() / mHeight
                    setTopColor(Color.argb((255 * f).toInt(), 0, 0, 0))
                    rl_toolbar_all.setBackgroundColor(Color.argb((255 * f).toInt(), 255, 255, 255))
                    home_vline.visibility = View.GONE
                    goods_detail_to_top.visibility = View.GONE
                    recyclerView_title.visibility = View.VISIBLE
                } else {
                    // Past mHeight the toolbar is opaque white with the icons_back icon; the title
                    // strip keeps the visibility it was given in the fading band.
                    rl_toolbar_all.setBackgroundColor(Color.argb(255, 255, 255, 255))
                    icon_back.setImageResource(R.mipmap.icons_back)
                    setTopColor(Color.argb(255, 0, 0, 0))
                    home_vline.visibility = View.VISIBLE
                    goods_detail_to_top.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setTopColor(color: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        }
    }

    /**
     * Releases the NiceVideoPlayerManager player every time the activity stops.
     */
    override fun onStop() {
        super.onStop()
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer()
    }

    override fun onBackPressed() {
        // The player manager handles back first; only when it returns false does the activity
        // close.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return
        super.onBackPressed()
    }

    /**
     * Does nothing until detail data has arrived, and sends logged-out users to LoginActivity. The
     * price is newPrice for shopType 2; otherwise it is bargainPrice when bargainFlag is 1, else
     * skuPrice. The first carousel image is used, so carousels has to be non-null and non-empty.
     */
    fun share() {
        if (data != null) {
            if (!AppTools.isLogin(this)) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                var price: String? = null
                if (shopType == 2) {
                    price = data!!.newPrice
                } else {
                    if (data!!.bargainFlag == 1) {
                        price = data!!.bargainPrice
                    } else {
                        price = data!!.skuPrice
                    }
                }
                SharePopuX(this, data!!.poster, ShareContentBean(data!!.productName, data!!.productId.toString(), data!!.carousels!![0].imgUrl, price, "1")).showAtLocation(parent_layout, Gravity.CENTER, 0, 0)
            }
        }
    }

}
