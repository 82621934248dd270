/*
 * Shows the products that a coupon applies to as a paged list, which the user can sort by sales or
 * price, narrow with a filter popup or a search word, open, or add to the cart. Every product
 * request goes through the one shared paramBean. The sort tabs, the filter popup and the search
 * box each overwrite only some of its fields before calling viewModel.getProductList, so fields
 * they leave alone carry over into later requests, including pull-to-refresh and load-more.
 * Results arrive through the productBeans observer, which replaces the list when shopPage is 0 and
 * appends otherwise. A product's SKU action calls viewModel.getSku, whose propertyBeans result
 * opens a GoodsPropertyPop that feeds viewModel.addCart, and addCartBeans reports the outcome.
 */
package com.galvania.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galvania.adapter.ActiveAdpCuopX
import com.galvania.api.RetrofitFactory
import com.galvania.base.NewBaseActivity
import com.galvania.bean.PropertyBean
import com.galvania.databinding.ActivityCouponsShopLayoutBinding
import com.galvania.db.AppDataBase
import com.galvania.db.SearHistoryTable
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.Status
import com.galvania.repository.Repository
import com.galvania.repository.RepositoryImp
import com.galvania.tools.AppTools
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.AppUtils
import com.galvania.utils.KeybordS
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.CouponsGoodsViewModel
import com.galvania.widget.CustomSearchToolbar
import com.galvania.widget.GoodsPropertyPop
import com.galvania.widget.PullToRefreshLayout
import com.galvania.widget.ScreeningPopu

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CouponsShopAty : NewBaseActivity(), ScreeningPopu.OnPopWindowClickListener, TextView.OnEditorActionListener,
    View.OnClickListener {
    /**
     * Created in onCreate over searchResultsBeanList, the list that the productBeans observer
     * clears and fills.
     */
    var activeAdp: ActiveAdpCuopX? = null
    private lateinit var viewModel: CouponsGoodsViewModel
    var couponsShopLayoutBinding: ActivityCouponsShopLayoutBinding? = null
    /**
     * Zero-based page sent as paramBean.page. At 0 the next result replaces the list, and above 0
     * it is appended. Every tab, filter, search and refresh resets it to 0, and only onLoadMore
     * raises it.
     */
    private var shopPage = 0
    /**
     * Toggle for the price tab, either 0 or 1. At 0 the next tap sorts descending and sets 1, and
     * at 1 it sorts ascending and sets 0. The sales and screening tabs reset it to 0, so the first
     * price tap after them is always descending.
     */
    private var activePrice = 0
    private val searchResultsBeanList = ArrayList<ProductBean>()
    /**
     * Kept apart from paramBean.sort and order: a search clears those fields in paramBean, but the
     * next refresh or load-more sends these values again through getCouponsShopList.
     */
    private var sort = "soldCount"//排序字段
    private var order = "desc"//排序
    private var mRepository: Repository? = null
    /**
     * Read from the "couponId" extra, defaulting to 0. It is written into paramBean before each
     * request.
     */
    private var couponId: Int = 0
    /**
     * shopType and skuType are only read here, when building GoodsPropertyPop. This class never
     * assigns them, so they stay 0 unless set from outside.
     */
    var shopType = 0
    var skuType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        couponsShopLayoutBinding = DataBindingUtil.setContentView(
            this,
            com.galvania.R.layout.activity_coupons_shop_layout
        )
        // Routes the toolbar's search field actions to onEditorAction.
        findViewById<CustomSearchToolbar>(com.galvania.R.id.toolbar).getmEdt().setOnEditorActionListener(this)
        mRepository = RepositoryImp(
            RetrofitFactory.getTokenRetrofit(
                SPutils.get(
                    this@CouponsShopAty,
                    "accessToken",
                    ""
                ).toString()
            )
        )
        viewModel = ViewModelProviders.of(this).get(CouponsGoodsViewModel::class.java)
        // The view model receives this context only when the user is logged in.
        if (AppTools.isLogin(this)) {
            viewModel.setMContext(this)
        }
        // The header texts come straight from the "name", "condition" and "time" extras, with the
        // price symbol prefixed to "name".
        couponId = intent.getIntExtra("couponId", 0)
        (this.findViewById<View>(com.galvania.R.id.amount_price) as TextView).text =
            "￥" + intent.getStringExtra("name")
        (this.findViewById<View>(com.galvania.R.id.condition) as TextView).text =
            intent.getStringExtra("condition").toString()
        (this.findViewById<View>(com.galvania.R.id.time) as TextView).text =
            intent.getStringExtra("time").toString()
        couponsShopLayoutBinding?.tvCouponsShopPrice?.setOnClickListener(this)
        couponsShopLayoutBinding?.tvCouponsShopSales?.setOnClickListener(this)
        couponsShopLayoutBinding?.tvCouponsShopScreening?.setOnClickListener(this)
        // getProductSku is passed so that the adapter can ask the view model for a product's SKU
        // properties, which later arrive in the propertyBeans observer.
        activeAdp = ActiveAdpCuopX(searchResultsBeanList, getProductSku)
        val linearLayoutManager =
            LinearLayoutManager(this)
        couponsShopLayoutBinding?.couponsShopRecycleview?.setLayoutManager(linearLayoutManager)
        couponsShopLayoutBinding?.couponsShopRecycleview?.setAdapter(activeAdp)
        activeAdp!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(this@CouponsShopAty, GoodsDetailMallActivity::class.java)
                // position indexes searchResultsBeanList, the same list handed to the adapter, so
                // it matches the row that was tapped.
                intent.putExtra("productId", searchResultsBeanList[position].id.toString())
                intent.putExtra("type", "0")
                startActivity(intent)
            }
        })

        // Handles every product-list response, whether it came from the tabs, filters, search,
        // refresh or load-more.
        viewModel.productBeans.observe(this, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    // Tells the pull layout whether this was the first page and whether data
                    // arrived, so it can end the matching refresh or load-more gesture.
                    couponsShopLayoutBinding?.pullLayout?.stopRefreshOrLoad(shopPage == 0, it.data != null)
                    if (it.data != null) {
                        // Page 0 replaces the list and any later page appends to it. For example,
                        // refresh then two load-mores show pages 0, 1 and 2 in order.
                        if (shopPage == 0) {
                            searchResultsBeanList.clear()
                        }
                        // A response whose list is null adds nothing but still refreshes the
                        // adapter.
                        searchResultsBeanList.addAll(it.data?.list ?: ArrayList<ProductBean>())
                        activeAdp!!.notifyDataSetChanged()
                    } else {
                        // On failure the current list is kept. A missing error code is passed on
                        // as 0.
                        ToastUtil.showShort(this, it.error)
                        val code = it.code
                        RequestErrorUtils.disposeError(this, code ?: 0)
                    }
                }
            }
        })

        viewModel.addCartBeans.observe(this, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if (it.data != null) {
                        ToastUtil.showShort(this, "加入购物车成功")
                    } else {
                        ToastUtil.showShort(this, it.error)
                        val code = it.code
                        RequestErrorUtils.disposeError(this, code ?: 0)
                    }
                }
            }
        })
        // Runs after getProductSku's request returns. Each result builds a new popup and replaces
        // the one held in pops.
        viewModel.propertyBeans.observe(this, Observer {
            val propertyBean = it.data
            if (propertyBean != null) {
                // preProcess is called before the popup is built, so the popup receives the
                // processed bean.
                propertyBean.preProcess()
                pops = GoodsPropertyPop(
                    this@CouponsShopAty,
                    propertyBean,
                    this.skuType?.toInt()!!,
                    shopType
                )
                pops!!.setChangeabe(false)
                pops!!.setOutsideTouchable(true)
                // The fully transparent ColorDrawable gives the popup a background without showing
                // any colour.
                pops!!.setBackgroundDrawable(ColorDrawable(0x0000))
                // On dismiss, the window alpha goes back to 1, undoing the dimming applied just
                // below.
                pops!!.setOnDismissListener(PopupWindow.OnDismissListener {
                    val lp: android.view.WindowManager.LayoutParams = getWindow().getAttributes()
                    lp.alpha = 1f //0.0-1.0
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    getWindow().setAttributes(lp)
                })
                // Dims the activity to half opacity while the popup is showing.
                val lp: android.view.WindowManager.LayoutParams = getWindow().getAttributes()
                lp.alpha = 0.5f //0.0-1.0
                getWindow().setAttributes(lp)
                pops!!.setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                pops!!.setFocusable(true)
                pops!!.update()
                // Anchors the popup to the bottom of the page's root layout.
                pops!!.showAtLocation(couponsShopLayoutBinding?.parentLayout, Gravity.BOTTOM, 0, 0)
                // Both this callback and setOnClick call addCart with the chosen SKU's id and the
                // quantity, both as strings. The result comes back through the addCartBeans
                // observer.
                pops!!.setOnAddShopCarClick(object :
                    GoodsPropertyPop.OnAddShopCarClickCommand {
                    override fun clickCommand(
                        bean: PropertyBean.SkusBean?,
                        num: Int,
                        phone: String?
                    ) {

                        viewModel.addCart(bean?.id.toString(), num.toString())
                    }
                })
                pops!!.setOnBuyNowClick(object : GoodsPropertyPop.OnBuyNowClickCommand {
                    override fun clickCommand(
                        bean: PropertyBean.SkusBean?,
                        num: Int,
                        phone: String?
                    ) {
                    }
                })
                pops!!.setOnClick(object : GoodsPropertyPop.OnClickCommand {
                    override fun clickCommand(
                        bean: PropertyBean.SkusBean?,
                        quantity: Int,
                        propertyString: String?
                    ) {
                        viewModel.addCart(bean?.id.toString(), quantity.toString())
                    }
                })
            }
        })
        //下拉刷新，上拉加载接口
        couponsShopLayoutBinding?.pullLayout?.setOnPullListener(object :
            PullToRefreshLayout.OnPullListener {
            // Refresh restarts from page 0 with the current tab sort. Filter and search fields
            // already stored in paramBean are kept.
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                shopPage = 0
                getCouponsShopList(sort, order)
            }

            // Load-more requests the next page through getCouponsShopList. That call resets
            // couponId to this activity's coupon, even if a filter had set another one.
            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                shopPage++
                getCouponsShopList(sort, order)
            }
        })

        // First load: page 0, sorted by soldCount in descending order.
        getCouponsShopList(sort, order)
    }

    /**
     * Overwrites only page, sort, order and couponId. For example, after a search for "tea" and a
     * price tap, the request still carries text "tea" with sort marketPrice and order desc.
     */
    private fun getCouponsShopList(sortBy: String, orderBy: String) {
        paramBean.page = shopPage.toString()
        paramBean.sort = sortBy
        paramBean.order = orderBy
        paramBean.couponId = couponId.toString()
        viewModel.getProductList(paramBean)
    }


    /**
     * Handles the three tab views: sales, price and screening.
     */
    override fun onClick(v: View) {
        val drawable = ContextCompat.getDrawable(
            this,
            com.galvania.R.drawable.filter_default
        )
        drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val mDrawable0 = ContextCompat.getDrawable(
            this,
            com.galvania.R.drawable.icon_shuangjiantou_shang
        )
        // All three icons take filter_default's minimum size, so swapping between them keeps the
        // same width beside the price text.
        mDrawable0!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        val mDrawable = ContextCompat.getDrawable(
            this,
            com.galvania.R.drawable.icon_shuangjiantou_xia
        )
        mDrawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        when (v.id) {
            com.galvania.R.id.tv_coupons_shop_sales -> {
                // A fast repeated tap is ignored before any state changes.
                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                sort = "soldCount"
                order = "desc"
                shopPage = 0
                couponsShopLayoutBinding!!.tvCouponsShopSales.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_red_e73036
                    )
                )
                couponsShopLayoutBinding!!.tvCouponsShopPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_333333
                    )
                )
                couponsShopLayoutBinding!!.tvCouponsShopScreening.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_333333
                    )
                )
                // Sets the price tab back to the neutral filter icon, because price sorting is no
                // longer active.
                couponsShopLayoutBinding!!.tvCouponsShopPrice.setCompoundDrawables(
                    null,
                    null,
                    drawable,
                    null
                )
                activePrice = 0
                getCouponsShopList(sort, order)

            }
            com.galvania.R.id.tv_coupons_shop_price -> {
                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                shopPage = 0
                sort = "marketPrice"

                couponsShopLayoutBinding!!.tvCouponsShopSales.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_333333
                    )
                )
                couponsShopLayoutBinding!!.tvCouponsShopScreening.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_333333
                    )
                )
                couponsShopLayoutBinding!!.tvCouponsShopPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_red_e73036
                    )
                )
                // Successive price taps alternate between descending and ascending. For example,
                // tap, tap, tap gives desc, asc, desc, and each tap reloads from page 0.
                if (activePrice == 0) {
                    activePrice = 1
                    order = "desc"
                    couponsShopLayoutBinding!!.tvCouponsShopPrice.setCompoundDrawables(
                        null,
                        null,
                        mDrawable0,
                        null
                    )

                    getCouponsShopList(sort, order)
                } else if (activePrice == 1) {
                    order = "asc"
                    activePrice = 0
                    couponsShopLayoutBinding!!.tvCouponsShopPrice.setCompoundDrawables(
                        null,
                        null,
                        mDrawable,
                        null
                    )
                    getCouponsShopList(sort, order)
                }

            }
            // This tab has no double-click guard and sends no request itself. The list reloads
            // only when the popup reports a selection through onPopWindowClickListener.
            com.galvania.R.id.tv_coupons_shop_screening -> {
                shopPage = 0
                couponsShopLayoutBinding!!.tvCouponsShopPrice.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_333333
                    )
                )
                couponsShopLayoutBinding!!.tvCouponsShopSales.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_333333
                    )
                )
                couponsShopLayoutBinding!!.tvCouponsShopScreening.setTextColor(
                    ContextCompat.getColor(
                        this,
                        com.galvania.R.color.color_red_e73036
                    )
                )
                couponsShopLayoutBinding!!.tvCouponsShopPrice.setCompoundDrawables(
                    null,
                    null,
                    drawable,
                    null
                )
                activePrice = 0
                val screeningMap = HashMap<String, String>()
                // The popup receives a new empty map and screenMap, which holds the previous
                // selection so that it can be shown again.
                screeningPopu =
                    ScreeningPopu(this@CouponsShopAty, this, screeningMap, screenMap)
                screeningPopu!!.showScreeningPopuRight(v)
                screeningPopu!!.setClearHistoryMap(object : ScreeningPopu.ClearHistoryMap {
                    override fun clear() {
                        // When the popup clears its history, the remembered selection is emptied,
                        // so the next popup opens with nothing chosen.
                        screenMap.clear()
                    }
                })
            }
        }
    }

    var screeningPopu: ScreeningPopu? = null
    /**
     * The last filter selection the popup reported. It is replaced on each report and emptied by
     * the popup's clear callback.
     */
    private var screenMap: MutableMap<String, String> = HashMap()

    /**
     * Called by ScreeningPopu with the chosen keys and the price range. The map is kept so the
     * next popup can reopen with it, and the list restarts from page 0.
     */
    override fun onPopWindowClickListener(
        map: MutableMap<String, String>,
        minPrice: String,
        maxPrice: String
    ) {
        screenMap = map
        shopPage = 0
        searchPopuShops(map, minPrice, maxPrice)
    }

    /**
     * Applies the filters on top of paramBean. The sort, order and search text from earlier
     * requests stay as they were.
     */
    private fun searchPopuShops(map: Map<String, String>, minPrice: String, maxPrice: String) {
        paramBean?.page = shopPage.toString()
        paramBean?.couponId = couponId.toString()
        paramBean?.minPrice = minPrice
        paramBean?.maxPrice = maxPrice
        // Keys other than these five are ignored, and a key left out clears that filter. A
        // "couponId" entry overrides the coupon set above, because it is applied later.
        paramBean?.productId = ""
        paramBean?.brandId = ""
        paramBean?.categoryId = ""
        paramBean?.seriesId = ""
        for (entry in map.entries) {
            val key = entry.key
            val value = entry.value
            when (key) {
                "productId" -> paramBean?.productId = value
                "couponId" -> paramBean?.couponId = value
                "brandId" -> paramBean?.brandId = value
                "categoryId" -> paramBean?.categoryId = value
                "seriesId" -> paramBean?.seriesId = value
            }
        }
        viewModel.getProductList(paramBean)

    }

    /**
     * Receives every editor action from the toolbar field. It toggles the soft keyboard first,
     * before checking whether the action is a search.
     */
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            0,
            0
        )
        // && binds tighter than ||, so this accepts either the search IME action or an Enter
        // key-down event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            // A non-empty word starts a fresh search from page 0. The sort, price range and filter
            // ids are cleared, while productId keeps any value set by the filter popup.
            if (!TextUtils.isEmpty(v.text)) {
                shopPage = 0
                paramBean.page = shopPage.toString()
                paramBean.text = v.text.toString()
                paramBean.couponId = couponId.toString()
                paramBean.sort = ""
                paramBean.order = ""
                paramBean.minPrice = ""
                paramBean.maxPrice = ""
                paramBean.categoryId = ""
                paramBean.brandId = ""
                paramBean.seriesId = ""
                viewModel.getProductList(paramBean)

                // The field loses focus and the keyboard is closed after the request is sent.
                findViewById<CustomSearchToolbar>(com.galvania.R.id.toolbar).setLoseFocus()
                KeybordS.closeKeybord(findViewById<CustomSearchToolbar>(com.galvania.R.id.toolbar).getmEdt(), this)
                // Text made only of spaces is still searched but not saved. For example, "  "
                // passes the check above but fails this one.
                if (!TextUtils.isEmpty(v.text.toString().trim())) {

                    // Saves the search word to the local search history
                    GlobalScope.launch {
                        Log.i("xiao", "数据：${v.text.toString()}")

                        // This runs in GlobalScope, so the insert is not tied to this activity's
                        // lifecycle and may finish after it closes. The word is read from the view
                        // when the coroutine runs.
                        val result = AppDataBase.getInstance(this@CouponsShopAty).searDao()
                            .insertWord(SearHistoryTable(v.text.toString()))
                        Log.i("xiao", "插入处罚$result")
                    }
                    Log.i("xiao", "处罚")
                }
            } else {
                // An empty search clears the text and the other filters, so every product for the
                // coupon is requested from page 0.
                shopPage = 0
                paramBean.page = shopPage.toString()
                paramBean.text = ""
                paramBean.couponId = couponId.toString()
                paramBean.sort = ""
                paramBean.order = ""
                paramBean.minPrice = ""
                paramBean.maxPrice = ""
                paramBean.categoryId = ""
                paramBean.brandId = ""
                paramBean.seriesId = ""
                viewModel.getProductList(paramBean)

                findViewById<CustomSearchToolbar>(com.galvania.R.id.toolbar).setLoseFocus()
                KeybordS.closeKeybord(findViewById<CustomSearchToolbar>(com.galvania.R.id.toolbar).getmEdt(), this)
            }
        }
        // Returns true for every action, including non-search ones, so the field consumes them
        // all.
        return true
    }

    /**
     * Properties are initialised in declaration order and shopPage is already 0 at this point, so
     * the bean starts with page "0". The same instance is reused for every request.
     */
    val paramBean: ProductParamBean = ProductParamBean(shopPage.toString())

    /**
     * Holds the most recent SKU popup. Each propertyBeans result replaces it.
     */
    internal var pops: GoodsPropertyPop? = null
    /**
     * viewModel is only read when the lambda runs, which is after onCreate has initialised it.
     */
    val getProductSku: (String) -> Unit = {
        viewModel.getSku(it)
    }

}
