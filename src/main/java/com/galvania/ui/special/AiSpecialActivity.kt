/*
 * Shows a paged product list below a header image, reloading from the first page on
 * pull-to-refresh and adding later pages on load-more. The activity keeps one shared productList,
 * which the grid adapter and the click handler both read and which the view model's LiveData
 * observer fills, clearing it only when page is 0. The outer vertical list joins a one-image
 * header adapter with a one-item adapter whose row holds a two-column grid. The page counter moves
 * forward before each load-more request and steps back when that page comes back empty.
 */
package com.galvania.ui.special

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
import com.galvania.R
import com.galvania.adapter.ProductListAdapterX
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.Status
import com.galvania.ui.shopmall.GoodsDetailMallActivity
import com.galvania.viewmodel.AiSpecialViewModel

class AiSpecialActivity : NewBaseActivity() {
    private lateinit var viewModel: AiSpecialViewModel
    private val productList = arrayListOf<ProductBean>()
    /**
     * Zero-based page index, sent to the view model as a string; while it is 0 the observer
     * replaces the list instead of appending to it.
     */
    private var page = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_special)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this)[AiSpecialViewModel::class.java]
        val mAdapter = ProductListAdapterX(productList)
        // Single-item adapter that hosts the product grid below the header image
        val productAdapter = object : BaseQuickAdapter<List<ProductBean>, BaseViewHolder>(
            R.layout.item_recycler_general_layout, arrayListOf(
                productList
            )
        ) {
            // The item is ignored; the row binds the shared mAdapter, so the grid reads
            // productList directly rather than the item passed in.
            override fun convert(helper: BaseViewHolder, item: List<ProductBean>) {
                helper.getView<RecyclerView>(R.id.mRecyclerView).apply {
                    adapter = mAdapter
                    layoutManager = GridLayoutManager(this@AiSpecialActivity, 2)
                }
            }

        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(
                Intent(
                    this@AiSpecialActivity, GoodsDetailMallActivity::class.java
                ).apply {
                    // position can index productList because mAdapter was built on that same list.
                    putExtra("productId", productList[position].id.toString())
                    putExtra("type", "0")
                })
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Resetting to 0 makes the observer clear the old rows before adding the fresh first
            // page.
            page = 0
            viewModel.getAiProductList(page.toString())
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            // Raised before the request so the observer sees the page just asked for; for example,
            // if page 2 comes back empty, page drops back to 1.
            page++
            viewModel.getAiProductList(page.toString())
        }

        viewModel.productList.observe(this) { lcee ->
            if (lcee.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                // With null data the list is left unchanged, but the refresh and load-more
                // indicators below are still stopped.
                if (lcee.data != null) {
                    if (page == 0) {
                        productList.clear()
                    }
                    productList.addAll(lcee.data?.list ?: arrayListOf())
                    mAdapter.notifyDataSetChanged()
                }
                // A page that returned nothing is requested again on the next load-more.
                if (page > 0 && lcee.data?.list.isNullOrEmpty()) {
                    page--
                }
                // Both indicators are finished because the observer does not know which gesture
                // started the request.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            }
        }
        // Initial load uses page 0, so the first result fills an empty list.
        viewModel.getAiProductList(page.toString())
        val headAdapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
            R.layout.item_image_general_layout, arrayListOf(R.mipmap.back_ai_image)
        ) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.getView<ImageView>(R.id.image).setImageResource(item)
            }

        }
        // The header comes first, so the image sits above the single grid row.
        val adapter = ConcatAdapter(headAdapter, productAdapter)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(this@AiSpecialActivity)
        }

    }

}
