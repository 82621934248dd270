/*
 * Shows product results for the search word passed in the intent and pages through them with
 * load-more only, since pull-to-refresh is turned off. Word search, sales sorting, price sorting
 * and the filter popup all share one ProductParamBean and the page counter currenPage, and
 * isScreening decides which request load-more repeats. Word-search results arrive through
 * SearchResultViewModel.searProductList and fill a two-column grid. When the first page comes back
 * empty, the list switches to a one-column recommendation adapter fed by
 * ShoppingMallIndexViewModel.productListBean.
 */
package com.galvania.ui.shopmall

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvania.R
import com.galvania.adapter.ProductListAdapter
import com.galvania.adapter.SearchGuessAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.tools.Constant
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.SearchResultViewModel
import com.galvania.viewmodel.ShoppingMallIndexViewModel
import com.galvania.widget.ScreeningPopu
import com.galvania.widget.ScreeningPopuX
import kotlinx.android.synthetic.main.activity_search_results2.*
import kotlin.random.Random

class SearchResultsActivity : NewBaseActivity() {
    private lateinit var mViewModel: SearchResultViewModel
    private lateinit var mallIndeViewModel: ShoppingMallIndexViewModel
    private var SearchResultsPrice= 0 // 价格排序切换状态：0 / 1
    /**
     * Zero-based page number shared by every kind of request. The observers treat 0 as a fresh
     * result set that replaces their lists, and any other value as a page to append.
     */
    private var currenPage = 0
    private var screeningPopu:ScreeningPopu? = null
    private var screeningPopuX:ScreeningPopuX? = null
    private val productList = ArrayList<ProductBean>()
    private val shopListData = ArrayList<ProductListBean>()
    private var isScreening = false // 是否筛选
    /**
     * Built with page "0" and size "10"; word-search load-more sends currenPage directly, so only the
     * sort and filter requests and their load-more read paramBean.page.
     */
    private val paramBean = ProductParamBean(currenPage.toString(), "10")
    private var screenMap = HashMap<String, String>()
    private var maxPrices = ""
    private var minPeices = ""

    /**
     * Callback handed to ScreeningPopuX. It copies the price range and the five known id keys into
     * paramBean, ignores any other key, then restarts at page 0 with a sort/filter request. Ids
     * missing from paramMap keep whatever value paramBean already held.
     */
    val functionLisen: (Map<String, String>, String, String) -> Unit = { paramMap, minPrice, maxPrice ->
        paramBean.minPrice = minPrice
        paramBean.maxPrice = maxPrice
        isScreening = true

        for ((key, value) in paramMap) {
            when (key) {
                "productId" ->{
                    paramBean.productId = value
                }
                "couponId" ->{
                    paramBean.couponId = value
                }
                "brandId" ->{
                    paramBean.brandId = value
                }
                "categoryId" ->{
                    paramBean.categoryId = value
                }
                "seriesId" ->{
                    paramBean.seriesId = value
                }
            }
        }
        currenPage = 0
        paramBean.page = currenPage.toString()
        mViewModel.getProductListByOrder(paramBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_results2)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        with(this.supportActionBar) {
            this!!.setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            finish()
        }
        // The word extra is required; if it is absent, the non-null assertion throws before any
        // listener is set up.
        val word = intent.getStringExtra("word")!!
        // Keeping the word in paramBean scopes the sort and filter requests to the same search.
        paramBean.text = word
        mViewModel = ViewModelProviders.of(this).get(SearchResultViewModel::class.java)
        mallIndeViewModel = ViewModelProviders.of(this).get(ShoppingMallIndexViewModel::class.java)
        refresh_layout.setEnableRefresh(false)

        refresh_layout.setOnLoadMoreListener {
            // The page is advanced before a request is chosen, and a failed word search steps it
            // back in the searProductList observer. With results and isScreening, the sort/filter
            // request runs; with results alone, the word search continues; with no results, the
            // recommendation list is paged instead.
            currenPage++
            if (productList.size!= 0 && isScreening){
                paramBean.page = currenPage.toString()
                mViewModel.getProductListByOrder(paramBean)
            }else if (productList.size!= 0){
                mViewModel.getSearchProductByWord(currenPage.toString(), word)
            }else{
                mallIndeViewModel.getSearchProductByWord(currenPage.toString())
            }
        }

        // 设置点击事件
        val mAdapter = ProductListAdapter(productList)
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(this@SearchResultsActivity, GoodsDetailMallActivity::class.java)
            // The clicked position indexes productList directly, so mAdapter must be showing that
            // same list.
            intent.putExtra("productId", productList[i].id.toString())
            startActivity(intent)
        }

        // 没有商品时， 推荐商品
        val commodityAdapter = SearchGuessAdapter(shopListData)

        // Recommendations. Page 0 replaces shopListData with the returned bean, and later pages
        // append their products into that bean's list. An empty product list or null data both end
        // loading, and for null data the toast appears only when the code equals
        // INFOISEMTY_ERROR_CODE.
        mallIndeViewModel.productListBean.observe(this, Observer {
            if(it.data != null){
                if ((it.data!!.list?: ArrayList<ProductBean>()).isNotEmpty()){
                    if (currenPage == 0){
                        shopListData.clear()
                        shopListData.add(it.data!!)
                        refresh_layout?.finishRefresh()
                        // After the first recommendation page, currenPage is set to a number from
                        // 0 to 19 drawn from a Random seeded with 1, so later load-more continues
                        // from there rather than from page 1.
                        currenPage = Random(1).nextInt(20)
                        Log.i("xiao", "随机的数字"+currenPage)
                    }else{
                        // A missing first page or list is replaced by this page. Exceptions are
                        // only logged.
                        try {
                            if (shopListData.isEmpty() || shopListData[0].list == null) {
                                shopListData.clear()
                                shopListData.add(it.data!!)
                            } else {
                                // Appending keeps a single recommendation item whose product list
                                // grows; commodityAdapter is notified below.
                                shopListData[0].list!!.addAll(it.data!!.list?: ArrayList<ProductBean>())
                            }
                        }catch (e:Exception){
                            Log.i("xiao", "数组越界")
                        }
                        refresh_layout?.finishLoadMore()
                    }
                    commodityAdapter.notifyDataSetChanged()
                }else{
                    ToastUtil.showShort(this,"没有更多商品了~")
                    refresh_layout?.finishRefresh()
                    refresh_layout?.finishLoadMore()
                }
            }else{
                if (it.code?.equals(Constant.INFOISEMTY_ERROR_CODE) == true){
                    ToastUtil.showShort(this, "没有更多商品了~")
                }
                refresh_layout?.finishRefresh()
                refresh_layout?.finishLoadMore()
            }
        })

        // Word-search results. On page 0 the list is rebuilt and the adapter is chosen from the
        // result: no products shows the recommendation adapter in one column, otherwise the
        // product grid in two columns. Later pages are only appended.
        mViewModel.searProductList.observe(this, Observer {
            if (it.data != null){ // 搜索到商品
                if (currenPage == 0){
                    productList.clear()
                }
                productList.addAll(it.data!!.list?: ArrayList<ProductBean>())
                if (currenPage == 0){
                    recyview.run {
                        if (productList.size == 0){
                            adapter = commodityAdapter
                            layoutManager = LinearLayoutManager(this@SearchResultsActivity)
                        }else{
                            adapter = mAdapter
                            layoutManager = GridLayoutManager(this@SearchResultsActivity, 2)
                        }
                    }
                }
                mAdapter.notifyDataSetChanged()
                // An empty page means one of two things. If nothing has matched at all, the
                // recommendation request starts at the current page; otherwise the results have
                // ended and only a toast is shown.
                if ((it.data!!.list?: ArrayList<ProductBean>()).isEmpty()){
                    if (productList.size == 0){
                        mallIndeViewModel.getSearchProductByWord(currenPage.toString())
                    }else{
                        ToastUtil.showShort(this, "没有更多商品了")
                    }
                }
                refresh_layout.finishLoadMore()
            }else{ // 请求失败
                ToastUtil.showShort(this, it.error)
                RequestErrorUtils.disposeError(this, it.code?.toInt()?: 0)
                // Stepping back on failure makes the next load-more ask for the same page again;
                // the counter never goes below 0.
                if (currenPage > 0) currenPage--
                refresh_layout.finishLoadMore()
            }
        })

        // The first request is page 0, by word only.
        mViewModel.getSearchProductByWord(currenPage.toString(), word)

        // 设置筛选框
        tv_search_results_sales.setOnClickListener {
            val drawable = ContextCompat.getDrawable(this, R.drawable.filter_default)//获取drawable资源
            drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)//获取drawable资源的宽度和高度

            // A sales tap restarts at page 0 in descending order and resets the price toggle, so
            // the next price tap starts with descending again.
            paramBean.sort = "soldCount"
            isScreening = true
            paramBean.order = "desc"
            currenPage = 0
            paramBean.page = currenPage.toString()
            mViewModel.getProductListByOrder(paramBean)

            tv_search_results_sales.setTextColor(resources.getColor(R.color.app_search_height_color))
            tv_search_results_price.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            tv_search_results_price.setCompoundDrawables(null, null, drawable, null)
            SearchResultsPrice = 0
        }

        tv_search_results_price.setOnClickListener {
            // All three icons take the bounds of filter_default, so the arrows fill the same space
            // as the default icon.
            val  drawable = ContextCompat.getDrawable(this, R.drawable.filter_default)!!
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)//获取drawable资源的宽度和高度
            val  drawable2 = ContextCompat.getDrawable(this, R.drawable.icon_shuangjiantou_shang)!!
            drawable2.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)//获取drawable资源的宽度和高度
            val drawable3 = ContextCompat.getDrawable(this, R.drawable.icon_shuangjiantou_xia)!!
            drawable3.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)//获取drawable资源的宽度和高度

            tv_search_results_sales.setTextColor(resources.getColor(R.color.color_333333))
            tv_search_results_price.setTextColor(resources.getColor(R.color.app_search_height_color))

            // Each tap flips the order. State 0 requests desc with the up-arrow and moves to 1;
            // state 1 requests asc with the down-arrow and moves back to 0. On a fresh screen,
            // taps give desc, asc, desc.
            if (SearchResultsPrice == 0){
                SearchResultsPrice = 1
                paramBean.order = "desc"
                tv_search_results_price.setCompoundDrawables(null, null, drawable2, null)
            }else if (SearchResultsPrice == 1){
                SearchResultsPrice = 0
                paramBean.order = "asc"
                tv_search_results_price.setCompoundDrawables(null, null, drawable3, null)
            }
            paramBean.sort = "skuPrice"
            isScreening = true
            currenPage = 0
            paramBean.page = currenPage.toString()
            mViewModel.getProductListByOrder(paramBean)
        }

        // 筛选弹框
        tv_search_results_screening.setOnClickListener {
            // 懒加载筛选弹框
            tv_search_results_screening.setTextColor(ContextCompat.getColor(this, R.color.app_search_height_color))
            // The popup is built on the first tap and reused after that, with functionLisen as its
            // callback.
            if (screeningPopuX == null) {
                screeningPopuX = ScreeningPopuX(this, functionLisen, "")

            }
            screeningPopuX!!.showScreeningPopuRight(tv_search_results_screening)
        }

    }

}
