/*
 * Shows a two-column grid of products fetched through GlobalBuyHomeViewModel with source "1", and
 * lets the user sort by sales, newest or price, search by text, pull to refresh and load more
 * pages. A single mutable ProductParamBean and the currenpage counter hold the query state. Each
 * handler edits them and then calls getProductListWasGlob, and the LiveData observer merges the
 * reply into productList. The observer clears the list only when currenpage is 0, so handlers must
 * reset or advance the counter before requesting. Submitted search text is also written to the
 * local search history table on a coroutine.
 */
package com.galvania.ui.global

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager

import com.galvania.R
import com.galvania.adapter.ProductListAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.db.AppDataBase
import com.galvania.db.SearHistoryTable
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.tools.AppTools
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.utils.KeybordS
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.GlobalBuyHomeViewModel

import kotlinx.android.synthetic.main.activity_global_buy_home.*
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * @Description：全球购首页
 */
class GlobalBuyHomeActivity: NewBaseActivity(), TextView.OnEditorActionListener {
    private lateinit var viewModel: GlobalBuyHomeViewModel
    /**
     * Zero-based page index; setting it to 0 makes the next successful reply replace the grid
     * instead of appending to it.
     */
    private var currenpage = 0
    /**
     * Built from currenpage's starting value, so the first request asks for page "0"; refresh and
     * search replace this object, which is why it is a var.
     */
    private var paramBean = ProductParamBean(currenpage.toString())
    /**
     * The adapter is built on this same list, so the click handler can index it by adapter
     * position.
     */
    private val productList = ArrayList<ProductBean>()

    /**
     * 搜索结果价格的状态
     */
    private var SearchResultsPrice = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_global_buy_home)
        //监听 return键
        toolbar.getmEdt().setOnEditorActionListener(this)
        viewModel = ViewModelProviders.of(this).get(GlobalBuyHomeViewModel::class.java)
        paramBean.source = "1"
        //热销，热卖默认加载
        val mAdapter = ProductListAdapter(productList)
        // Opens the detail screen with the tapped product's id as a string and a fixed type of
        // "0".
        mAdapter.setOnItemClickListener { _, _, i ->
            startActivity(
                Intent(
                    this,
                    GoodsDetailMallActivity::class.java
                ).putExtra("productId", productList[i].id.toString()).putExtra("type", "0")
            )
        }
        // A non-null data field counts as success; otherwise the error text is toasted and the
        // code, or 0 when null, goes to RequestErrorUtils. Both branches stop the refresh and
        // load-more spinners.
        viewModel.productListBeans.observe(this, Observer<Lcee<ProductListBean>> {
            if (it.data!=null){
                if (currenpage == 0)
                    productList.clear()
                // A null list appends nothing, so an empty first page leaves the grid empty.
                productList.addAll(it.data!!.list ?: ArrayList())
                mAdapter.notifyDataSetChanged()
            }else{
                ToastUtil.showShort(this, it.error)
                RequestErrorUtils.disposeError(this,it.code?:0)
            }
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()

        })
        //设置contxt ,登录了
        if (AppTools.isLogin(this)) {
            // The context is given to the view model only when the user is logged in.
            viewModel.setMContext(this)
        }
        // The first load sorts by sales descending, matching the sales tab highlighted just below.
        paramBean.sort = "soldCount"
        paramBean.order = "desc"
        tv_search_results_sales.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.app_search_height_color
            )
        )
        viewModel.getProductListWasGlob(paramBean)
        recyclerView.let {
            it.adapter = mAdapter
            it.layoutManager = GridLayoutManager(this, 2)

        }
        //按销量
        tv_search_results_sales.setOnClickListener {
            paramBean.sort = "soldCount"
            paramBean.order = "desc"
            tv_search_results_sales.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.app_search_height_color
                )
            )
            tv_search_results_price.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            tv_search_results_news.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            // Changing the sort restarts at page 0 so the observer replaces the old items.
            currenpage = 0
            paramBean.page = currenpage.toString()
            viewModel.getProductListWasGlob(paramBean)
        }
        //上架
        tv_search_results_news.setOnClickListener {
            tv_search_results_news.setTextColor(
                resources.getColor(R.color.app_search_height_color)
            )
            tv_search_results_price.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            tv_search_results_sales.setTextColor(ContextCompat.getColor(this, R.color.color_333333))
            paramBean.sort = "createTime"
            paramBean.order = "desc"
            currenpage = 0
            paramBean.page = currenpage.toString()
            viewModel.getProductListWasGlob(paramBean)
        }
        //价格
        tv_search_results_price.setOnClickListener {
            // The up and down arrows are both sized to filter_default's minimum width and height;
            // filter_default itself is never placed on the view.
            val d = ContextCompat.getDrawable(this, R.drawable.filter_default)
            d!!.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
            val upD = ContextCompat.getDrawable(this, R.drawable.icon_shuangjiantou_shang)!!
            upD.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
            val downD = ContextCompat.getDrawable(this, R.drawable.icon_shuangjiantou_xia)
            downD!!.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
            tv_search_results_sales.setTextColor(resources.getColor(R.color.color_333333))
            tv_search_results_news.setTextColor(resources.getColor(R.color.color_333333))
            tv_search_results_price.setTextColor(
                resources.getColor(R.color.app_search_height_color)
            )
            //降序  上
            if (SearchResultsPrice == 0) {
                SearchResultsPrice = 1
                paramBean.order = "desc"
                tv_search_results_price.setCompoundDrawables(null, null, upD, null)
            } else if (SearchResultsPrice == 1) {
                //升序  下
                SearchResultsPrice = 0
                paramBean.order = "asc"
                tv_search_results_price.setCompoundDrawables(null, null, downD, null)
            }
            paramBean.sort = "skuPrice"
            currenpage = 0
            paramBean.page = currenpage.toString()
            viewModel.getProductListWasGlob(paramBean)

        }
        refresh_layout.setOnRefreshListener {
            currenpage = 0
            paramBean.page = currenpage.toString()
            // Pull-to-refresh builds a fresh bean holding the page and source, carrying over the
            // chosen sort, order and search text so the list matches the tab colours.
            paramBean = ProductParamBean(currenpage.toString()).apply {
                // Inside apply, paramBean still names the old bean, because the new one is
                // assigned only after apply returns.
                sort = paramBean.sort
                order = paramBean.order
                text = paramBean.text
            }
            paramBean.source = "1"
            viewModel.getProductListWasGlob(paramBean)
        }
        refresh_layout.setOnLoadMoreListener {
            // Pre-increment: from page 0 the first load-more requests "1" and leaves currenpage at
            // 1, so the reply is appended.
            paramBean.page = (++currenpage).toString()
            viewModel.getProductListWasGlob(paramBean)
        }
    }
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // && binds tighter than ||, so this matches the keyboard's search action, or a hardware
        // Enter key-down event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(v.text)) {

                currenpage = 0
                // A new search starts from a fresh bean with no sort or order set, and all three
                // tabs lose their highlight.
                paramBean = ProductParamBean(currenpage.toString())
                paramBean.source = "1"
                paramBean.text = v.text.toString()
                tv_search_results_news.setTextColor(resources.getColor(R.color.color_333333))
                tv_search_results_price.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
                tv_search_results_sales.setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_333333
                    )
                )
                viewModel.getProductListWasGlob(paramBean)
                toolbar.setLoseFocus()
                KeybordS.closeKeybord(toolbar.getmEdt(), this)
                // The history write runs on GlobalScope, so it is not tied to this screen's
                // lifecycle; the raw text is inserted on every search.
                GlobalScope.launch {
                    Log.i("xiao", "数据：" + v.text.toString())
                    AppDataBase.getInstance(this@GlobalBuyHomeActivity).searDao().insertWord(
                        SearHistoryTable(v.text.toString())
                    )
                }
            } else {
                // Submitting empty text reloads page 0 with text set to "", and the tab colours
                // are left as they were.
                currenpage = 0
                paramBean = ProductParamBean(currenpage.toString())
                paramBean.source = "1"
                paramBean.text = ""
                viewModel.getProductListWasGlob(paramBean)
                toolbar.setLoseFocus()
                KeybordS.closeKeybord(toolbar.getmEdt(), this)
            }
        }
        // Returns true for every editor action, so each one is consumed even when it is not a
        // search.
        return true
    }
}
