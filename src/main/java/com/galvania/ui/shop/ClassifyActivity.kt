/*
 * Shows a paged list of one category's products with sort buttons for sales, price and newest, a
 * filter popup, pull-to-refresh, load-more, and a switch between a two-column grid and a
 * single-column list. Every load writes into the one shared paramBean and calls
 * viewModel.getProductList; results come back through the searProductList observer, which fills
 * the shared data list that both adapters display. The page counter is shared state: refresh,
 * sort, filter and login set it to 0, load-more adds one, and empty or failed results step it
 * back. initIntentData must run first in onCreate because it creates the binding that later steps
 * access with !!.
 */
package com.galvania.ui.shop

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvania.R
import com.galvania.adapter.ClassifyAdp
import com.galvania.adapter.ClassifyTwoAdp
import com.galvania.base.BaseQuickAdapter
import com.galvania.base.RegisterLoginEventActivity
import com.galvania.databinding.ActivityClassifyBinding
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.Status
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.ui.shopmall.SearchActivity
import com.galvania.utils.AppUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ClassifyActvViewModel
import com.galvania.widget.ScreeningPopu

/**
 * Registers itself as the click listener for every header view and as the filter popup's callback,
 * so onClick and onPopWindowClickListener are where all sort and filter input arrives.
 */
class ClassifyActivity : RegisterLoginEventActivity(), ScreeningPopu.OnPopWindowClickListener, View.OnClickListener {

    /**
     * Stays null until initIntentData sets the content view; the !! accesses after that point rely
     * on this order.
     */
    private var classifyBinding: ActivityClassifyBinding? = null
    private var viewModel: ClassifyActvViewModel? = null
    /**
     * Both adapters wrap the same data list and are both notified on every change, so switching
     * layouts shows the current items without a new request.
     */
    private lateinit var activeAdp: ClassifyAdp
    private lateinit var activeAdpTwo: ClassifyTwoAdp
    /**
     * True means the grid with activeAdpTwo, which is the layout onCreate starts with.
     */
    private var isTwoStytle = true
    private var popularityOfGoodlinearLayoutManager: GridLayoutManager? = null
    private var linlayoutMangere: LinearLayoutManager? = null
    private val data: MutableList<ProductBean> = mutableListOf()
    /**
     * Direction the next price click will request. It starts true, so the first click sends "desc"
     * and flips it to false, and the second sends "asc" and flips it back. The sales, newest and
     * filter buttons reset it to true.
     */
    private var priceDesc = true
    /**
     * Zero-based page index. 0 makes the observer replace the list; any higher value makes it
     * append.
     */
    private var page: Int = 0

    /**
     * Same values the sales button sets, so the first load sorts by sales, descending.
     */
    private var sort: String = "soldCount"
    private var order: String = "desc"

    private var currentId = 0
    private var screeningPopu: ScreeningPopu? = null
    private var screenMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Built once and mutated for every request. Filter fields set by the popup therefore stay in
     * force through later sorts, refreshes and page loads.
     */
    private val paramBean: ProductParamBean = ProductParamBean("$page")
    /**
     * Last price bounds picked in the popup; maxPrices is read back when the request is built.
     */
    private var maxPrices: String = ""
    private var minPeices: String = ""
    /**
     * Reloads page 0 with whatever paramBean already holds, without going through initData, so
     * category, sort and filters stay as they were last written.
     */
    override fun loginCallback() {
        viewModel!!.setMContext(this)
        this.page = 0
        paramBean.page = this.page.toString()
        viewModel!!.getProductList(paramBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntentData()
        // The ViewModel is scoped to this activity, so it and its observed data outlive
        // configuration changes.
        viewModel = ViewModelProviders.of(this).get(ClassifyActvViewModel::class.java)
        // The context is handed to the ViewModel here only when already logged in; otherwise
        // loginCallback does it.
        if (AppTools.isLogin(this)) {
            viewModel!!.setMContext(this)
        }


        activeAdp = ClassifyAdp(this@ClassifyActivity, data)
        activeAdpTwo = ClassifyTwoAdp(this@ClassifyActivity, data)

        popularityOfGoodlinearLayoutManager = GridLayoutManager(this@ClassifyActivity, 2)
        linlayoutMangere = LinearLayoutManager(this)

        classifyBinding!!.classiftRv.layoutManager = popularityOfGoodlinearLayoutManager
        classifyBinding!!.classiftRv.adapter = activeAdpTwo
        initClickView()
        // Fires the first request for page 0 with the category from the intent and the default
        // sort.
        initData()
        viewModel!!.searProductList.observe(this, Observer<Lcee<ProductListBean>> {
            // Loading shows the spinner; any other status is treated as finished and dismisses it.
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    // Example: a refresh while on page 2 sets page to 0, so this result clears the
                    // old items instead of being appended after them.
                    if (page == 0) {
                        data.clear()
                    }
                    // A null list in the result appends nothing rather than failing.
                    data.addAll(it.data!!.list ?: ArrayList())
                    activeAdp.notifyDataSetChanged()
                    activeAdpTwo.notifyDataSetChanged()
                } else if (it.code == Constant.INFOISEMTY_ERROR_CODE) {
                    if (page > 0) page -= 1
                    ToastUtil.showShort(this@ClassifyActivity, "没有更多商品了~")
                } else {
                    // A failed load-more steps back so the same page is asked for again.
                    if (page > 0) page -= 1
                    ToastUtil.showShort(this@ClassifyActivity, it.error)
                    // A missing error code is passed on as 0.
                    RequestErrorUtils.disposeError(this@ClassifyActivity, it.code ?: 0)
                }
                // Both finish calls run after every finished result, whichever gesture started the
                // request, so neither spinner is left running.
                classifyBinding?.refreshLayout?.finishLoadMore()
                classifyBinding?.refreshLayout?.finishRefresh()
            }
        })


    }

    /**
     * Sets the content view and keeps the binding; the title comes from the "name" extra and the
     * category id from "id", defaulting to 0.
     */
    private fun initIntentData() {
        classifyBinding = DataBindingUtil.setContentView(this, R.layout.activity_classify)
        classifyBinding?.classifyTitle?.text = intent.getStringExtra("name")
        currentId = intent.getIntExtra("id", 0)
    }

    private fun initClickView() {
        classifyBinding!!.classifyBack.setOnClickListener(this)
        classifyBinding!!.classifySaleScreen.setOnClickListener(this)
        classifyBinding!!.classifyPriceScreen.setOnClickListener(this)
        classifyBinding!!.classifyScreen.setOnClickListener(this)
        classifyBinding!!.shopSearchGood.setOnClickListener(this)
        classifyBinding!!.classifyNewScreen.setOnClickListener(this)
        classifyBinding!!.exhibition.setOnClickListener(this)
        // The position indexes the shared data list, which both adapters display in the same
        // order.
        activeAdp.setOnRecyclerViewItemClickListener(object : BaseQuickAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                startActivity(
                    Intent(this@ClassifyActivity, GoodsDetailMallActivity::class.java)
                        .putExtra("productId", data[position].id.toString())
                )
            }
        })
        activeAdpTwo.setOnRecyclerViewItemClickListener(object : BaseQuickAdapter.OnRecyclerViewItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                startActivity(
                    Intent(this@ClassifyActivity, GoodsDetailMallActivity::class.java)
                        .putExtra("productId", data[position].id.toString())
                )
            }
        })
        // Pull-to-refresh reloads from page 0 with the current sort and filters.
        classifyBinding?.refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 0
                initData()
            }
        })
        // The page is raised before the request; the observer lowers it again if the result is
        // empty or fails.
        classifyBinding?.refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                initData()
            }
        })
    }

    /**
     * Writes only page, category, sort and order, so filter fields in paramBean keep the values
     * the popup last set.
     */
    private fun initData() {
        paramBean.page = page.toString()
        paramBean.categoryId = "$currentId"
        paramBean.sort = "" + sort
        paramBean.order = "" + order
        viewModel!!.getProductList(paramBean)
    }

    /**
     * All three icons take their bounds from the default filter icon, so the up and down arrows
     * are drawn at its size.
     */
    override fun onClick(v: View) {
        val drawable = ContextCompat.getDrawable(this, R.drawable.filter_default)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        val drawable1 = ContextCompat.getDrawable(this, R.drawable.icon_shuangjiantou_shang)!!
        drawable1.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        val drawable2 = ContextCompat.getDrawable(this, R.drawable.icon_shuangjiantou_xia)!!
        drawable2.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

        // Only sort clicks reset to page 0; back, search, filter and layout toggles keep the page.
        if (v.id == R.id.classify_sale_screen || v.id == R.id.classify_price_screen || v.id == R.id.classify_new_screen) {
            page = 0
            classifyBinding!!.classifySaleScreen.setTextColor(ContextCompat.getColor(this, if (v.id == R.id.classify_sale_screen) R.color.color_red_e73036 else R.color.color_333333))
            classifyBinding!!.classifyPriceScreen.setTextColor(ContextCompat.getColor(this, if (v.id == R.id.classify_price_screen) R.color.color_red_e73036 else R.color.color_333333))
        }
        when (v.id) {
            R.id.classify_sale_screen -> {
                if (AppUtils.isFastDoubleClick()) return
                sort = "soldCount"
                order = "desc"
                priceDesc = true
                classifyBinding!!.classifyPriceScreen.setCompoundDrawables(null, null, drawable, null)
                classifyBinding!!.classifySaleScreen.setTextColor(ContextCompat.getColor(this, R.color.color_red_e73036))
                classifyBinding!!.classifyPriceScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyNewScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                page = 0
                initData()
            }
            R.id.classify_price_screen -> {
                if (AppUtils.isFastDoubleClick()) return
                sort = "marketPrice"
                // The order comes from priceDesc before it is flipped below, so it always matches
                // the arrow shown on this click.
                order = run { if (!priceDesc) "asc" else "desc" }
                classifyBinding!!.classifyPriceScreen.setCompoundDrawables(null, null, if (priceDesc) drawable2 else drawable1, null)
                classifyBinding!!.classifyPriceScreen.setTextColor(ContextCompat.getColor(this, R.color.color_red_e73036))
                classifyBinding!!.classifySaleScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyNewScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                priceDesc = !priceDesc
                page = 0
                initData()
            }
            // Only highlights the button and opens the popup; nothing reloads until the popup
            // reports back through onPopWindowClickListener.
            R.id.classify_screen -> {
                priceDesc = true
                classifyBinding!!.classifyPriceScreen.setCompoundDrawables(null, null, drawable, null)
                classifyBinding!!.classifyScreen.setTextColor(ContextCompat.getColor(this, R.color.color_red_e73036))
                classifyBinding!!.classifySaleScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyPriceScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyNewScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                val ha = HashMap<String, String>()
                ha["exclusion"] = "categoryId"
                // A new popup is created on every click and given screenMap, so it starts from the
                // last applied selection.
                screeningPopu = ScreeningPopu(this, this, ha, screenMap)
                screeningPopu!!.showScreeningPopuRight(v)
                // Empties screenMap in place, dropping the remembered selection that the next
                // popup is given.
                screeningPopu!!.setClearHistoryMap(object : ScreeningPopu.ClearHistoryMap {
                    override fun clear() {
                        screenMap.clear()
                    }
                })

            }
            R.id.classify_new_screen -> {
                if (AppUtils.isFastDoubleClick()) return
                sort = "createTime"
                order = "desc"
                classifyBinding!!.classifyPriceScreen.setCompoundDrawables(null, null, drawable, null)
                priceDesc = true
                classifyBinding!!.classifySaleScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyPriceScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                classifyBinding!!.classifyNewScreen.setTextColor(ContextCompat.getColor(this, R.color.color_red_e73036))
                classifyBinding!!.classifyScreen.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
                page = 0
                initData()
            }
            R.id.classify_back -> {
                finish()
            }
            R.id.shop_search_good -> {
                startActivity(Intent(this, SearchActivity::class.java))
            }
            // The layout manager and adapter are swapped together; the data and page stay as they
            // are and no request is made.
            R.id.exhibition -> {
                isTwoStytle = !isTwoStytle
                if (isTwoStytle) {
                    classifyBinding!!.classiftRv.layoutManager = popularityOfGoodlinearLayoutManager
                    classifyBinding!!.classiftRv.adapter = activeAdpTwo
                    classifyBinding!!.exhibition.setBackgroundResource(R.mipmap.icons_zhan)
                } else {
                    classifyBinding!!.classiftRv.layoutManager = linlayoutMangere
                    classifyBinding!!.classiftRv.adapter = activeAdp
                    classifyBinding!!.exhibition.setBackgroundResource(R.mipmap.icons_die)
                }
            }
        }
    }

    /**
     * The popup is destroyed before the back action, in case it is still open.
     */
    override fun onBackPressed() {

        screeningPopu?.destroy()
        super.onBackPressed()
    }

    /**
     * Receives the popup's selection, keeps it for the next popup, and rebuilds the filter fields
     * of paramBean from it.
     */
    override fun onPopWindowClickListener(map: MutableMap<String, String>, minPrice: String, maxPrice: String) {
        screenMap = map
        minPeices = minPrice
        maxPrices = maxPrice
        // Earlier filter values are cleared first, so removed filters no longer apply.
        paramBean.productId = ""
        paramBean.couponId = ""
        paramBean.brandId = ""
        paramBean.seriesId = ""
        paramBean.minPrice = ""
        paramBean.maxPrice = ""
        // Only these four keys reach the request; any other key in the map is ignored.
        for ((k, v) in map) {
            when (k) {
                "productId" -> {
                    paramBean.productId = v
                }
                "couponId" -> {
                    paramBean.couponId = v
                }
                "brandId" -> {
                    paramBean.brandId = v
                }
                "seriesId" -> {
                    paramBean.seriesId = v
                }
            }
        }
        // An empty bound leaves the field cleared.
        if (minPrice.isNotEmpty()) {
            paramBean.minPrice = minPrice
        }
        // maxPrices was just assigned from maxPrice, so this checks the same value the popup sent.
        if (maxPrices.isNotEmpty()) {
            paramBean.maxPrice = maxPrices
        }
        // Writes the page directly instead of calling initData, so sort, order and category keep
        // the values from the last initData.
        this.page = 0
        paramBean.page = this.page.toString()
        viewModel?.getProductList(paramBean)

    }


}
