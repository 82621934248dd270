/*
 * Shows a paged grid of new products under a fixed banner, with pull-to-refresh and load-more. A
 * ConcatAdapter stacks a one-image banner adapter over a wrapper adapter, and that wrapper's
 * single row holds a nested two-column grid bound to the shared productList. The first load,
 * refresh and load-more all reuse one ProductParamBean, so currenPage and paramBean.page must
 * change together before each request. Results come back through the observed productBeans stream:
 * page 0 replaces the list and later pages append to it.
 */
package com.galvania.ui.home

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.galvania.R
import com.galvania.adapter.ProductListAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.Status
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.viewmodel.NewProductsViewModel

class NewProductsActivity : NewBaseActivity(){

    /**
     * Shared by the grid adapter and the click handler, which indexes it by the clicked position.
     */
    private val productList = ArrayList<ProductBean>()
    /**
     * Zero-based page index, and paramBean.page holds the same value as a string.
     */
    private var currenPage = 0
    private lateinit var viewModel: NewProductsViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_products)
        findViewById<Toolbar>(R.id.toolbar).title=""
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }

        viewModel = ViewModelProviders.of(this).get(NewProductsViewModel::class.java)
        val paramBean=ProductParamBean(currenPage.toString())
        // Newest first: products are sorted by createTime descending, starting from page 0.
        paramBean.order="desc"
        paramBean.sort="createTime"
        val mAdapter =ProductListAdapter(productList)
        // The outer list holds exactly one element, productList itself, so the wrapper adapter
        // draws a single row that contains the whole grid.
        var list = ArrayList<List<ProductBean>>()
        list.add(productList)
        val adapter = object : BaseQuickAdapter<List<ProductBean>, BaseViewHolder>(
            R.layout.item_recycler_general_layout,
            list
        ) {
            // The item itself is ignored; each bind attaches the same mAdapter and a fresh
            // two-span GridLayoutManager to the nested RecyclerView.
            override fun convert(helper: BaseViewHolder, item: List<ProductBean>) {
                val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
                recyclerView.adapter =mAdapter
                recyclerView.layoutManager=GridLayoutManager(this@NewProductsActivity,2)

            }
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this@NewProductsActivity,GoodsDetailMallActivity::class.java)
                .putExtra("productId", "${productList[position].id}")
                .putExtra("type", "0"))
        }
        // Loading shows the spinner; any other status hides it and ends both the refresh and
        // load-more indicators.
        viewModel.productBeans.observe(this, { t ->
            if (t.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (t.data != null) {
                    // Page 0 comes from the first load or a refresh, so old items are cleared
                    // first. A null list inside the data adds nothing.
                    if (currenPage == 0) {
                        productList.clear()
                    }
                    productList.addAll(t.data!!.list ?: ArrayList())
                    mAdapter.notifyDataSetChanged()
                } else if (currenPage > 0) {
                    // A failed load-more leaves its page to be requested again.
                    currenPage--
                    paramBean.page = currenPage.toString()
                }
                // Both finish calls run whichever gesture started the load, so neither indicator
                // is left spinning.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object :
            OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                currenPage = 0
                paramBean.page = currenPage.toString()
                viewModel.getNewProductList(paramBean)
            }
        })

        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is advanced before the request, and a null result makes the observer
                // step it back.
                currenPage++
                paramBean.page = currenPage.toString()
                viewModel.getNewProductList(paramBean)
            }
        })
        var list1 = ArrayList<Int>()
        list1.add(R.mipmap.banner_discount)
        // Holds one drawable resource id, shown as a single image above the grid.
        val adapterTop = object : BaseQuickAdapter<Int, BaseViewHolder>(
            R.layout.item_image_general_layout,
            list1
        ) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                val imageView = helper.getView<ImageView>(R.id.image)
                imageView.setImageResource(item)
            }
        }
        val concatAdapter = ConcatAdapter(
            adapterTop,
            adapter
        )
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = concatAdapter
        recyclerView.layoutManager=LinearLayoutManager(this)
        // The observer is registered above, before this first request, so the first result reaches
        // the list.
        viewModel.getNewProductList(paramBean)
    }
}
