/*
 * Shows one product category as a two-column grid, with an advert banner above it and a sort bar
 * of sales, newest, price and screening labels. Every product query goes through the single
 * mutable paramBean: the sort labels, the screening popup, pull-to-refresh, load-more and the
 * linkUrl parsed in getData all write into it and then ask ShoppingMallSecondViewModel for a page.
 * currenPage is the zero-based page counter. The searProductList observer replaces or appends
 * shopListData depending on whether currenPage is 0, then redraws the sort bar from
 * paramBean.sort. Banner products that need a purchase-rights check park their id in
 * advRoleProductId, which survives a login so the LoginEvent observer can repeat the check.
 */
package com.galvania.ui.shopmall

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.galvania.R
import com.galvania.adapter.ProductListAdapter
import com.galvania.base.NewBaseFragment
import com.galvania.model.bean.AdverBeanParent
import com.galvania.model.bean.AdverRoleStatusBean
import com.galvania.model.bean.AdvertSecondBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.JumpTools
import com.galvania.tools.MyImageLoader
import com.galvania.ui.comm.LoginActivity
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.AdvViewModel
import com.galvania.viewmodel.ShoppingMallSecondViewModel
import com.galvania.widget.ScreeningPopu

/**
 * Acts as the one click listener for the four sort-bar labels, and onClick tells them apart by
 * view id.
 */
class SecondLevelMalL : NewBaseFragment() ,View.OnClickListener{
    /**
     * Read from the fragment arguments in onCreate, with an empty string when missing, and copied
     * into paramBean and into the view model's categoryId.
     */
    private lateinit var  frontCategoryId:String
    private var  mAdapter: ProductListAdapter?=null
    private lateinit var  shoppingSecondViewModle:ShoppingMallSecondViewModel
    private var  refreshLayout: SmartRefreshLayout?=null
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Zero-based page index. With 0, a result replaces the list and closes a refresh; with any
     * higher value, it is appended and closes a load-more.
     */
    private   var currenPage=0
    private lateinit var  adViewModel:AdvViewModel
    private val  shopListData = ArrayList<ProductBean>()
    /**
     * currenPage is declared above, so it is already 0 here and the first request asks for page
     * "0" with page size "10". A screening confirm replaces this instance; refresh and load-more
     * only change its page.
     */
    private var   paramBean = ProductParamBean(currenPage.toString(), "10")
    /**
     * Optional argument string that getData parses for sort and order codes.
     */
    private lateinit var linkUrl:String
    private var  SearchResultsPrice=0
    private var isScreening=false
    private var screeningPopu: ScreeningPopu? = null
    /**
     * Last filter selection confirmed in the screening popup. It is handed to each new popup and
     * emptied through the popup's clear callback.
     */
    private  var  screenMap=HashMap<String,String >()
    private var  maxPrices=""
    private  var minPeices=""
    /**
     * Sets the next price-sort direction: true makes the next price tap request ascending, false
     * makes it request descending. Choosing sales, newest or a screening confirm sets it back to
     * true.
     */
    private var  priceDesc=true
    /**
     * Product id waiting for a purchase-rights check, where "-1" means none is pending.
     */
    private var advRoleProductId="-1"
    /**
     * Inflated root view. onClick and buildViewState look up the sort-bar labels through it, and
     * buildViewState does nothing while it is null.
     */
    var  mRooview:View?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        frontCategoryId=requireArguments().getString("frontCategoryId","")
        linkUrl=requireArguments().getString("linkUrl","")
        paramBean.frontCategoryId=frontCategoryId
        Log.i("jdoe","是否初始化"+frontCategoryId)
        adViewModel=ViewModelProviders.of(this)[AdvViewModel::class.java]
        adViewModel.mContext = context
        shoppingSecondViewModle=ViewModelProviders.of(this)[ShoppingMallSecondViewModel::class.java]
        // The shopping view model gets the context here only when the user is already logged in;
        // otherwise it first gets one from the LoginEvent observer below.
        if( AppTools.isLogin(context)){
            shoppingSecondViewModle.mContext=context
        }
        // Observed with the fragment itself as owner, so it lasts as long as the fragment, not its
        // view. After a login both view models receive the context, and a product id still pending
        // after a 401 or from advJumpRoleProd is checked again.
        LiveEventBus.get(LoginEvent::class.java).observe(this, object : Observer<LoginEvent> {
            override fun onChanged(loginEvent: LoginEvent) {
                adViewModel.mContext=context
                shoppingSecondViewModle.mContext=context
                if(advRoleProductId!="-1"){
                    adViewModel.checkRoleIsBuy(advRoleProductId)
                }
            }
        })
        // Result of checkRoleIsBuy. Loading shows the dialog and returns early. Success opens the
        // product detail as a gift pack, passing the returned status as iscanbuy, and clears the
        // pending id.
        adViewModel.checkRoleIsBuyBean.observe(this, object : Observer<Lcee<AdverRoleStatusBean>> {
            override fun onChanged(lcee: Lcee<AdverRoleStatusBean>) {
                if (lcee.status === Status.Loading) {
                    // indicate loading state
                    showLoading()
                    return
                }
                dismissLoading()
                if (lcee.data != null) {//接口成功
                    startActivity(Intent(context, GoodsDetailMallActivity::class.java).putExtra("productId", advRoleProductId).putExtra("iscanbuy",lcee.data.status).putExtra("isGiftPacks",true))
                    advRoleProductId="-1"
                } else {
                    // A 401 opens login but keeps advRoleProductId, so the LoginEvent observer
                    // retries the same product. Any other error shows its message and drops the
                    // pending id.
                    if(lcee.code==401){
                        startActivity(Intent(context, LoginActivity::class.java))
                    }else{
                        ToastUtil.showShort(context, lcee.error)
                        advRoleProductId="-1"
                    }
                }
            }
        })
    }
  @SuppressLint("NotifyDataSetChanged")
  override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i("jdoe2","会重新创建吗")
        mRooview= inflater.inflate(R.layout.fragment_second_level_mal_l, container, false)
        refreshLayout = mRooview?.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Pull-to-refresh reloads page 0 of the products and also reloads the banner adverts.
        refreshLayout?.setOnRefreshListener{
            currenPage = 0
            // Refresh keeps the current paramBean, so sort, order, screening filters and price
            // bounds set earlier stay; only the page goes back to 0.
            paramBean.frontCategoryId=frontCategoryId
            shoppingSecondViewModle.getProductList(paramBean.also { it.page= currenPage.toString() })
            shoppingSecondViewModle.getAdvertSecond("2")
        }
        // Load-more moves to the next page before requesting it. If that request fails with an
        // ordinary error, the searProductList observer steps currenPage back so the next pull asks
        // for the same page again.
        refreshLayout?.setOnLoadMoreListener{
            currenPage++
            shoppingSecondViewModle.getProductList(paramBean.also { it.page= currenPage.toString() })
        }

        shoppingSecondViewModle.categoryId = frontCategoryId
        mAdapter =  ProductListAdapter(shopListData)
        // The clicked position is used as an index into shopListData, the list the adapter was
        // constructed with.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    context,
                    GoodsDetailMallActivity::class.java
                ).putExtra("productId", shopListData[position].id.toString()).putExtra("type","0")
            )
        }
        // Two products per row.
        mRooview!!.findViewById<RecyclerView>(R.id.shop_recy).run {
            adapter = mAdapter
            layoutManager = GridLayoutManager(context, 2)
        }
        // Each emission builds a new banner adapter from lcee.data. A tap goes through
        // JumpTools.AdvJump, with advJumpRoleProd as the callback for products that need a
        // purchase-rights check.
        shoppingSecondViewModle.advertList.observe(this, object : Observer<Lcee<List<AdvertSecondBean>>> {
            override fun onChanged(lcee: Lcee<List<AdvertSecondBean>>) {
                mRooview!!.findViewById<Banner<AdvertSecondBean, BannerImageAdapter<AdvertSecondBean>>>(R.id.banner).run {
                    setAdapter(object : BannerImageAdapter<AdvertSecondBean>(lcee.data) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: AdvertSecondBean,
                            position: Int,
                            size: Int
                        ) {
                            // banner_default is the placeholder image passed to the loader
                            // together with picUrl.
                            MyImageLoader.get().displayImage(this@SecondLevelMalL.context, data.picUrl, holder.imageView, R.mipmap.banner_default)
                        }
                    })
                    setIndicator(CircleIndicator(this@SecondLevelMalL.context))
                    setOnBannerListener { data, position ->
                        JumpTools.AdvJump(this@SecondLevelMalL.context!!,AdverBeanParent(data.linkUrl, data.picUrl, data.productId, data.title, data.type),advJumpRoleProd)
                    }
                }
            }
        })
        // Bound to the view's lifecycle rather than the fragment's. Loading shows the dialog and
        // returns early; every other state dismisses the dialog first.
        shoppingSecondViewModle.searProductList.observe(viewLifecycleOwner, object : Observer<Lcee<ProductListBean>> {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged(lcee: Lcee<ProductListBean>) {
                if (lcee.status === Status.Loading) {
                    showLoading()
                    return
                }
                dismissLoading()
                if (lcee.data != null) { //接口成功
                    // Page 0 comes from the first load, a refresh, a new sort or a filter, and it
                    // replaces the list. A missing list counts as empty and switches to the empty
                    // view.
                    if (currenPage == 0) {
                        if ((lcee.data.list ?: ArrayList()).isEmpty()) {
                            mRooview!!.findViewById<View>(R.id.empty_view).visibility=View.VISIBLE
                            mRooview!!.findViewById<View>(R.id.shop_recy).visibility=View.GONE
                        } else {
                            mRooview!!.findViewById<View>(R.id.empty_view).visibility=View.GONE
                            mRooview!!.findViewById<View>(R.id.shop_recy).visibility=View.VISIBLE
                        }
                        shopListData.clear()
                        shopListData.addAll(lcee.data.list ?: ArrayList())
                        refreshLayout?.finishRefresh()
                    } else {
                        // Later pages are appended, so the grid grows by one page per load-more.
                        shopListData.addAll(lcee.data.list ?: ArrayList())
                        refreshLayout?.finishLoadMore()
                    }
                    mAdapter!!.notifyDataSetChanged()
                    // Redraws the sort bar from paramBean.sort, so a sort that came from linkUrl
                    // is highlighted as well.
                    buildViewState()
                } else {
                    // An empty-result code on page 0 clears the data and shows the empty view. On
                    // a later page it tells the user there are no more products. Either way the
                    // running refresh or load-more state is closed.
                    if (lcee.code == Constant.INFOISEMTY_ERROR_CODE) {
                       if (currenPage==0){
                           shopListData.clear()
                           mAdapter!!.notifyDataSetChanged()
                           mRooview!!.findViewById<View>(R.id.empty_view).visibility=View.VISIBLE
                           mRooview!!.findViewById<View>(R.id.shop_recy).visibility=View.GONE
                           refreshLayout?.finishRefresh()
                       }else{
                           ToastUtil.showShort(context, "没有更多商品了~")
                           refreshLayout?.finishLoadMore()
                       }
                    }else{
                        // An ordinary failure on a later page rolls currenPage back by one. For
                        // example, a failed load of page 3 leaves it at 2, so the next load-more
                        // asks for 3 again. A failure on page 0 keeps the old list. Both finish
                        // calls run so that whichever gesture is active gets closed.
                        if (currenPage!=0){
                            ToastUtil.showShort(context, lcee.error)
                            currenPage--
                        }
                        refreshLayout?.finishRefresh()
                        refreshLayout?.finishLoadMore()
                    }
                }
            }
        })
        // Each time the view is created, the product request and the banner request are sent
        // again, using whatever paramBean holds at that moment.
        getData()
        shoppingSecondViewModle.getAdvertSecond("2")
        mRooview!!.findViewById<TextView>(R.id.tv_sale).setOnClickListener(this)
        mRooview!!.findViewById<TextView>(R.id.tv_news).setOnClickListener(this)
        mRooview!!.findViewById<TextView>(R.id.tv_price).setOnClickListener(this)
        mRooview!!.findViewById<TextView>(R.id.tv_screening).setOnClickListener(this)
        return mRooview
    }
    val functionLisen: (String, String,View?) -> Unit={
            param, meth,view ->
    }
    /**
     * Records the product id, then either checks purchase rights when logged in or opens login.
     * After login, the LoginEvent observer runs the check with the recorded id.
     */
    val advJumpRoleProd: (String) -> Unit={
        advRoleProductId=it
        if(AppTools.isLogin(context)){
            adViewModel.checkRoleIsBuy(it)
        }else{
            startActivity(Intent(context, LoginActivity::class.java))
        }
    }
    /**
     * Each of the three sort labels resets currenPage to 0, requests a fresh first page with the
     * changed paramBean and turns its own label red. The screening label only opens the popup; its
     * request is sent when the selection is confirmed.
     */
    override fun onClick(v: View) {
        val tvsale = mRooview!!.findViewById<TextView>(R.id.tv_sale)
        val tvnews = mRooview!!.findViewById<TextView>(R.id.tv_news)
        val tvprice = mRooview!!.findViewById<TextView>(R.id.tv_price)
        val tvscreening = mRooview!!.findViewById<TextView>(R.id.tv_screening)
        val drawable: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.filter_default)!!
        drawable.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        // Both arrow icons take their bounds from the default filter icon, so all three icons are
        // the same size and swapping them does not shift the label text.
        val drawableup: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_shuangjiantou_shang)!!
        drawableup.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        val drawableodwn: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_shuangjiantou_xia)!!
        drawableodwn.setBounds(
            0,
            0,
            drawable.minimumWidth,
            drawable.minimumHeight
        )
        when (v.id) {
            R.id.tv_sale -> {
                 paramBean.run {
                     sort="soldCount"
                     order="desc"
                  }
                SearchResultsPrice=0
                currenPage=0
                shoppingSecondViewModle.getProductList(paramBean.also { it.page= currenPage.toString() })
                 // Leaving price sort resets the direction so the next price tap starts ascending,
                 // and the price label gets the neutral icon again.
                 priceDesc=true
                tvprice.setCompoundDrawables(
                    null,
                    null,
                    drawable,
                    null
                )
                tvsale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_e73036))
                tvprice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                tvnews.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                tvscreening.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            }
            R.id.tv_news -> {
                paramBean.run {
                    sort="createTime"
                    order="desc"
                }
                currenPage=0
                shoppingSecondViewModle.getProductList(paramBean.also { it.page= currenPage.toString() })
                tvprice.setCompoundDrawables(
                    null,
                    null,
                    drawable,
                    null
                )
                priceDesc=true
                tvsale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                tvprice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                tvnews.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_e73036))
                tvscreening.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            }
            // The order is read from priceDesc before it flips. Starting from true, the first tap
            // requests asc, flips priceDesc to false and shows the up arrow. The second tap
            // requests desc, flips it back to true and shows the down arrow.
            R.id.tv_price -> {
                paramBean.run {
                    sort="skuPrice"
                    order=if(priceDesc) "asc" else "desc"
                }
                currenPage=0
                shoppingSecondViewModle.getProductList(paramBean.also { it.page= currenPage.toString() })
                priceDesc=!priceDesc
                tvprice.setCompoundDrawables(
                    null,
                    null,
                     if (priceDesc)  drawableodwn else drawableup,
                    null
                )
                tvsale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                tvprice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_e73036))
                tvscreening.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                tvnews.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
            }
            R.id.tv_screening -> {
                // The exclusion entry for categoryId goes to every new popup, together with the
                // last confirmed screenMap.
                val data: MutableMap<String, String> = HashMap()
                data.put("exclusion","categoryId")
                // A new popup is built on every tap of the screening label.
                screeningPopu = ScreeningPopu(activity,data,screenMap )
                screeningPopu!!.showScreeningPopuRight(tvscreening)
                screeningPopu!!.setClearHistoryMap(object : ScreeningPopu.ClearHistoryMap {
                    override fun clear() {
                        screenMap.clear()
                    }
                })
                screeningPopu!!.setOnPopListener(object : ScreeningPopu.OnPopWindowClickListener {
                    override fun onPopWindowClickListener(psw: Map<String?, String?>, minPrice:String,maxPrice:String) {
                         isScreening=true
                        // This is an unchecked cast: the map the popup hands over must be a
                        // HashMap at runtime, or this line throws ClassCastException.
                        screenMap = psw as HashMap<String, String>
                        minPeices=minPrice
                        maxPrices=maxPrice
                        // Only the five known keys are copied onto a fresh bean that keeps the
                        // category, sort and order, so a key missing from psw removes that filter.
                        paramBean = ProductParamBean(currenPage.toString(), "10").also {
                            it.frontCategoryId=frontCategoryId
                            it.sort=paramBean.sort
                            it.order=paramBean.order
                        }
                        // Keys other than these five are ignored.
                        for((key, value) in screenMap ){
                            when(key){
                                "productId"->{
                                    paramBean.productId=value
                                }
                                "couponId"->{
                                    paramBean.couponId=value
                                }
                                "brandId"->{
                                    paramBean.brandId=value
                                }
                                "categoryId"->{
                                    paramBean.categoryId=value
                                }
                                "seriesId"->{
                                    paramBean.seriesId=value
                                }
                            }
                        }
                        // An empty price bound leaves that bound unset on paramBean.
                        if(minPrice.isNotEmpty()){
                            paramBean.minPrice=minPrice
                        }
                        if(maxPrices.isNotEmpty()){
                            paramBean.maxPrice=maxPrices
                        }
                        // The bean constructor received the old currenPage, which can be above 0
                        // after load-more. Resetting the page here makes the filtered request
                        // start from page 0.
                        currenPage=0
                        shoppingSecondViewModle.getProductList(paramBean.also { it.page= currenPage.toString() })
                        // A confirm resets the price direction and icon like the other sorts do,
                        // and only the screening label is turned red.
                        priceDesc=true
                        tvprice.setCompoundDrawables(
                            null,
                            null,
                            drawable,
                            null
                        )
                        tvscreening.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_e73036))
                        tvsale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                        tvprice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                        tvnews.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                    }
                })
            }
        }
    }
    /** 在活动或者广告跳转的时候提前去做参数的赋值 */
    fun getData(){
        // For example, linkUrl "sort=3&order=2" sets sort to skuPrice and order to desc. Pieces
        // are matched by substring, and "order" is tested first. Codes outside the listed ones
        // leave the field as it was.
        if(!TextUtils.isEmpty(linkUrl)){
            // A value after "=" that is not an integer throws here, so the catch sends the product
            // request with whatever was read before that value.
            try {
                for ( string in linkUrl.split("&")) {
                    if(string.contains("order")){
                        // With no "=" in the piece, indexOf returns -1, so the whole piece is
                        // parsed and the exception goes to the catch.
                        when( string.substring(string.indexOf("=")+ 1).toInt()){
                            1->{
                                paramBean.order="asc"
                            }
                            2->{
                                paramBean.order="desc"
                            }
                        }
                    }else if(string.contains("sort")){
                        when( string.substring(string.indexOf("=")+ 1).toInt()){
                            1->{ //1 上架时间 2 销量 3 价格
                                paramBean.sort="createTime"
                            }
                            2->{
                                paramBean.sort="soldCount"
                            }
                            3->{
                                paramBean.sort="skuPrice"
                            }
                        }
                    }
                }
                // Sent with the page already held by paramBean, which is "0" on first creation.
                shoppingSecondViewModle.getProductList(paramBean)
            }catch (e:Exception){
                Log.i("jdoe","出现异常")
                shoppingSecondViewModle.getProductList(paramBean)
            }
        }else{
            shoppingSecondViewModle.getProductList(paramBean)
        }
        // Runs after the request is sent. priceDesc becomes true only for a descending price sort,
        // which matches the state onClick leaves after a descending price tap. The next price tap
        // then goes ascending, and buildViewState shows the down arrow.
        paramBean.run {
            priceDesc= order=="desc"&&sort=="skuPrice"
           }
    }
    /**
     * Called after each successful product result. It colours only the label that matches
     * paramBean.sort red and sets the price icon, using priceDesc to pick the arrow when sorting
     * by price. A sort outside the three values, or no sort, leaves the bar as it is.
     */
    fun buildViewState(){
        if(mRooview!=null){
            val tvsale = mRooview!!.findViewById<TextView>(R.id.tv_sale)
            val tvnews = mRooview!!.findViewById<TextView>(R.id.tv_news)
            val tvprice = mRooview!!.findViewById<TextView>(R.id.tv_price)
            val tvscreening = mRooview!!.findViewById<TextView>(R.id.tv_screening)

            // Uses the same icons and bounds as onClick, so the arrow shown here matches the one a
            // tap would show.
            val drawable: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.filter_default)!!
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            val drawableup: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_shuangjiantou_shang)!!
            drawableup.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            val drawableodwn: Drawable = ContextCompat.getDrawable(requireContext(), R.drawable.icon_shuangjiantou_xia)!!
            drawableodwn.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )


             when(paramBean.sort){
                 "createTime" ->{
                     tvprice.setCompoundDrawables(
                         null,
                         null,
                         drawable,
                         null
                     )
                     tvsale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                     tvprice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                     tvnews.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_e73036))
                     tvscreening.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                 }
                 "soldCount" ->{
                     tvprice.setCompoundDrawables(
                         null,
                         null,
                         drawable,
                         null
                     )
                     tvsale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_e73036))
                     tvprice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                     tvscreening.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                     tvnews.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                 }
                 "skuPrice" -> {
                     // The down arrow shows when priceDesc is true, meaning the last price request
                     // was descending; otherwise the up arrow shows.
                     tvprice.setCompoundDrawables(
                         null,
                         null,
                         if (priceDesc)  drawableodwn else drawableup,
                         null
                     )
                     tvsale.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                     tvprice.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_red_e73036))
                     tvscreening.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                     tvnews.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_333333))
                 }
             }
        }
    }

}
