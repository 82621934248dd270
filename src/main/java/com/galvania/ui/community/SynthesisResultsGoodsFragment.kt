/*
 * Shows a product search result list with sort tabs, a filter popup and paged loading, and falls
 * back to a recommendation list when the search runs out of results. Search, sort and filter
 * actions all change the shared paramBean, reset currenPage to 0 and ask SearchResultViewModelX
 * for a page. The searProductList observer fills productList, clears it on page 0, and on page 0
 * decides whether the RecyclerView shows the search grid or the recommendation list. Once a search
 * page comes back empty, isnotMore switches load-more over to ShoppingMallIndexViewModel, whose
 * productListBean observer fills shopListData.
 */
package com.galvania.ui.community

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.ProductListAdapter
import com.galvania.adapter.SearchGuessAdapter
import com.galvania.base.RegisterLoginEventFragment
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppTools
import com.galvania.tools.Constant
import com.galvania.tools.clickDelay
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SearchResultViewModelX
import com.galvania.viewmodel.ShoppingMallIndexViewModel
import com.galvania.widget.ScreeningPopuX

import kotlin.random.Random

/**
 * The host calls getProductList with a keyword. That call and later taps on the tabs, the filter
 * popup or load-more all use the same currenPage, guessCurrenPage and isnotMore, so each flow must
 * reset them before its first request.
 */
class SynthesisResultsGoodsFragment : RegisterLoginEventFragment() {
    private lateinit var mViewModel: SearchResultViewModelX
    /**
     * This is the price tab state. At 0 the next price tap sorts descending, and at 1 it sorts
     * ascending.
     */
    private var priceSortToggle: Int = 0
    private lateinit var mallIndeViewModel: ShoppingMallIndexViewModel
    private val productList = ArrayList<ProductBean>()
    private val shopListData = ArrayList<ProductListBean>()
    /**
     * This is the page index of the search query, sent as a string in paramBean.page. A value of 0
     * also tells both observers to replace their lists instead of appending.
     */
    private var currenPage: Int = 0
    private var guessCurrenPage: Int = 0
    /**
     * This becomes true after a search page returns no items, and from then on load-more pages
     * through recommendations instead of search results.
     */
    private var isnotMore: Boolean = false
    /**
     * Sort, order, filter and text fields build up on this object across taps. Only getProductList
     * replaces it with a fresh instance.
     */
    private var paramBean = ProductParamBean(currenPage.toString(), "10")
    private var word: String = ""
    private var screeningPopuX: ScreeningPopuX? = null

    /**
     * ScreeningPopuX calls this back with the chosen filters. The min and max price are always
     * overwritten, but filter fields whose key is missing from the map keep their earlier values,
     * so one filter sticks until it is replaced.
     */
    val functionLisen = { paramMap: Map<String, String>, minPrice: String, maxPrice: String ->
        paramBean.minPrice = minPrice
        paramBean.maxPrice = maxPrice
        for ((key, value) in paramMap) {
            // Any key other than these five is ignored.
            when (key) {
                "productId" -> {
                    paramBean.productId = value
                }

                "couponId" -> {
                    paramBean.couponId = value
                }

                "brandId" -> {
                    paramBean.brandId = value
                }

                "categoryId" -> {
                    paramBean.categoryId = value
                }

                "seriesId" -> {
                    paramBean.seriesId = value
                }
            }
        }
        currenPage = 0
        paramBean.page = "$currenPage"
        mViewModel.getProductListByOrder(paramBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is created here, before onCreateView, because getProductList checks
        // whether it is initialized to tell if a request can be sent yet.
        mViewModel = ViewModelProviders.of(this).get(SearchResultViewModelX::class.java)
        // A logged-out user gets no context set here. loginCallback sets it later, when a login
        // event arrives.
        if (AppTools.isLogin(context)) {
            mViewModel.setMContext(context)

        }
        mallIndeViewModel = ViewModelProviders.of(this).get(ShoppingMallIndexViewModel::class.java)
    }

    /**
     * This runs on a login event and gives the search view model the context it skipped in
     * onCreate.
     */
    override fun loginCallback(event: LoginEvent) {
        mViewModel.setMContext(context)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_synthesis_results_goods, container, false)
        val searchResultsGoodsList: RecyclerView = root.findViewById(R.id.search_results_goods_list)
        val results_goods_swipeRefreshLayout: SmartRefreshLayout =
            root.findViewById(R.id.results_goods_swipeRefreshLayout)
        
        val sales = root.findViewById<TextView>(R.id.sales)
        val newGoods = root.findViewById<TextView>(R.id.new_goods)
        val price = root.findViewById<TextView>(R.id.price)
        val screen = root.findViewById<TextView>(R.id.screen)

        // Pull-to-refresh is turned off, so the list only grows through load-more and only resets
        // through the sort, filter and search actions.
        results_goods_swipeRefreshLayout.setEnableRefresh(false)
        results_goods_swipeRefreshLayout.setOnLoadMoreListener {
            //加载更多的
            if (isnotMore) {
                // guessCurrenPage is increased before the request, so the first load-more after
                // the switch asks for page 1. The automatic switch request already used page 0.
                guessCurrenPage++
                if (AppTools.isLogin(context)) {
                    // A logged-in user gets the token-aware recommendation call, using the stored
                    // access token.
                    val token: String = SPutils.get(context, "accessToken", "").toString()
                    mallIndeViewModel.getSearchProductByWord_Login(
                        guessCurrenPage.toString(), token
                    )

                } else {
                    mallIndeViewModel.getSearchProductByWord(guessCurrenPage.toString())
                }
            } else {
                // Normal search paging: for example, a load-more after page 0 sends page "1" with
                // the current sort and filter.
                currenPage++
                paramBean.page = "$currenPage"
                mViewModel.getProductListByOrder(paramBean)
            }
        }

        val mAdapter = ProductListAdapter(productList)
        // The position indexes productList, which matches only while mAdapter is the attached
        // adapter.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(context, GoodsDetailMallActivity::class.java)
            intent.putExtra("productId",productList[i].id.toString())
            startActivity(intent)
        }

        //商品推荐
        val commodityAdapter = SearchGuessAdapter(shopListData)
        // Recommendation results arrive here, both from the automatic switch and from later
        // load-more pages.
        mallIndeViewModel.productListBean.observe(viewLifecycleOwner, Observer { it ->
            if (it.data != null) {
                if (!it.data.list.isNullOrEmpty()) {
                    // The first batch, or any batch while the list is empty, replaces shopListData
                    // with one ProductListBean. Later batches append their items into that first
                    // bean's list.
                    if (currenPage == 0 || shopListData.isEmpty()) {
                        shopListData.clear()
                        shopListData.add(it.data)
                        results_goods_swipeRefreshLayout?.finishRefresh()
                        // currenPage comes from a generator seeded with 1, so it gets the same
                        // value on every call. While that value is nonzero, later batches take the
                        // append branch below.
                        currenPage = Random(1).nextInt(20)
                        Log.i("xiao", "随机的数字" + currenPage)
                    } else {
                        // The append reads shopListData[0]. Any exception here is only logged, and
                        // that batch is dropped.
                        try {
                            (shopListData[0].list ?: ArrayList()).addAll(it.data.list ?: ArrayList())
                            results_goods_swipeRefreshLayout?.finishLoadMore()
                        } catch (ex: Exception) {
                            Log.i("xiao", "数组越界")
                        }
                    }
                    // Only the recommendation adapter is refreshed, even if the RecyclerView is
                    // still showing the grid.
                    commodityAdapter.notifyDataSetChanged()
                } else {
                    ToastUtil.showShort(context, "没有更多商品了~")
                }
            } else {
                // A null data result with the empty-info code is treated as the end of the list.
                // Any other error code shows nothing.
                if (it.code == Constant.INFOISEMTY_ERROR_CODE) {
                    ToastUtil.showShort(context, "没有更多商品了~")
                }
            }
            // Both refresh and load-more are finished on every result, so the footer never stays
            // spinning.
            results_goods_swipeRefreshLayout?.finishRefresh()
            results_goods_swipeRefreshLayout?.finishLoadMore()
        })


        // Search pages arrive here in response to getProductListByOrder.
        mViewModel.searProductList.observe(viewLifecycleOwner,
            Observer<Lcee<ProductListBean>> {
                if (it.data != null) {
                    // Page 0 means a new search, sort or filter, so the old items are dropped
                    // before the new ones are added.
                    if (currenPage == 0) {
                        productList.clear()
                    }
                    productList.addAll(it.data.list ?: ArrayList())

                    // The adapter and layout are chosen only on page 0. An empty first page shows
                    // the recommendation list in a single column, and any other first page shows
                    // the grid with two columns.
                    if (currenPage == 0) {
                        //改变复用的RecyclerView的适配器
                        with(searchResultsGoodsList) {
                            if (productList.size == 0) {
                                adapter = commodityAdapter
                                layoutManager = LinearLayoutManager(context)
                            } else {
                                adapter = mAdapter
                                layoutManager = GridLayoutManager(context, 2)
                            }
                        }
                    }
                    // This is called even when the recommendation adapter is attached.
                    mAdapter.notifyDataSetChanged()
                    //还有没有更多的
                    if (it.data.list.isNullOrEmpty()) {
                        // An empty page, first or later, starts recommendations from
                        // guessCurrenPage, which is 0 after getProductList. This call always uses
                        // the non-login variant.
                        mallIndeViewModel.getSearchProductByWord(guessCurrenPage.toString())
                        // From here on, load-more fetches recommendation pages instead of search
                        // pages.
                        isnotMore = true
                    }

                    results_goods_swipeRefreshLayout.finishLoadMore()
                } else {
                    ToastUtil.showShort(context, it.error)
                    results_goods_swipeRefreshLayout.finishLoadMore()
                    // A null error code is passed on as 0.
                    RequestErrorUtils.disposeError(requireContext(), it.code ?: 0)
                }
            })
        // The sales tab sorts by sold count descending from page 0 and resets the price icon to
        // the neutral drawable.
        sales.setOnClickListener {
            val drawable: Drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.filter_default)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            paramBean.sort = "soldCount"
            paramBean.order = "desc"
            currenPage = 0
            paramBean.page = "$currenPage"
            mViewModel.getProductListByOrder(paramBean)

            sales.setTextColor(resources.getColor(R.color.color_1A1A1A))
            price.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_808080))
            newGoods.setTextColor(resources.getColor(R.color.color_808080))
            price.setCompoundDrawables(null, null, drawable, null)
            // The price toggle is reset, so the next price tap sorts descending again.
            priceSortToggle = 0

        }

        // The new-goods tab uses clickDelay instead of a plain listener. It sorts by creation time
        // descending and resets the price state just as the sales tab does.
        newGoods.clickDelay {
            val drawable: Drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.filter_default)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            paramBean.sort = "createTime"
            paramBean.order = "desc"
            currenPage = 0
            paramBean.page = "$currenPage"
            mViewModel.getProductListByOrder(paramBean)

            newGoods.setTextColor(resources.getColor(R.color.color_1A1A1A))
            price.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_808080))
            sales.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_808080))
            price.setCompoundDrawables(null, null, drawable, null)
            priceSortToggle = 0

        }

        // Each tap flips the price order. From toggle 0 a tap gives desc with the up icon, the
        // next tap gives asc with the down icon, and the third gives desc again.
        price.setOnClickListener {
            val drawable: Drawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.filter_default)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            val drawable_up =
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_shuangjiantou_shang)!!
            // Both arrow icons are sized to the neutral drawable's minimum size, so the label does
            // not shift when the icon changes.
            drawable_up.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            val drawable_down =
                ContextCompat.getDrawable(requireContext(), R.drawable.icon_shuangjiantou_xia)!!
            drawable_down.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            sales.setTextColor(resources.getColor(R.color.color_808080))
            newGoods.setTextColor(resources.getColor(R.color.color_808080))
            price.setTextColor(resources.getColor(R.color.color_1A1A1A))

            if (priceSortToggle == 0) {
                priceSortToggle = 1
                paramBean.order = "desc"
                price.setCompoundDrawables(null, null, drawable_up, null)
            } else if (priceSortToggle == 1) {
                priceSortToggle = 0
                paramBean.order = "asc"

                price.setCompoundDrawables(null, null, drawable_down, null)
            }
            // The sort field and the reset to page 0 apply whichever way the toggle went.
            paramBean.sort = "skuPrice"
            currenPage = 0
            paramBean.page = "$currenPage"
            mViewModel.getProductListByOrder(paramBean)


        }

        // The popup is created on the first tap and reused afterwards, with functionLisen as its
        // callback for applying filters.
        screen.setOnClickListener {
            screen.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_1A1A1A))
            if (screeningPopuX == null) {
                screeningPopuX = ScreeningPopuX(requireActivity(), functionLisen,"")
            }
            screeningPopuX!!.showScreeningPopuRight(screen)
        }

        return root
    }

    /**
     * This is the public entry for a new keyword search. It resets both pagers, leaves
     * recommendation mode and drops all earlier sort and filter choices by rebuilding paramBean.
     */
    fun getProductList(key: String = "") {
        this.word = key
        currenPage = 0
        guessCurrenPage = 0
        isnotMore = false
        paramBean = ProductParamBean(currenPage.toString(), "10")
        paramBean.text = word

        // Before onCreate has created the view model, the parameters are only stored and no
        // request is sent.
        if (this::mViewModel.isInitialized) {
            mViewModel.getProductListByOrder(paramBean)
        }

    }


}
