/*
 * Shows an activity page as one vertical list: a fixed background image row, then a single row
 * that holds a two-column grid of products. The view model's productBeans LiveData fills the
 * shared productList. Page 0 replaces the list and later pages append to it. Pull-to-refresh
 * resets the page to 0, and load-more increments it. When a result comes back with no data on a
 * later page, the page counter is rolled back. Tapping a grid item opens the goods detail screen.
 */
package com.galvania.ui.shopmall

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galvania.R
import com.galvania.adapter.HeartChooseGoodsListAdapter
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.bean.Status
import com.galvania.viewmodel.HeartChooseGoodsViewModel

//心选模块

class HeartChooseGoodsModelActivity : NewBaseActivity() {
    private  lateinit var viewModel: HeartChooseGoodsViewModel
    /**
     * Page index passed to getActivityNewList. At 0 the results replace the list, and above 0 they
     * are appended.
     */
    private  var currenPage: Int = 0
    /**
     * The same instance backs mAdapter and is the single item of the outer row adapter, so changes
     * here reach the grid after notifyDataSetChanged.
     */
    private val productList =ArrayList<ProductBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_heart_choose_goods_model)
        findViewById<Toolbar>(R.id.toolbar).setTitle("")
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        viewModel =  ViewModelProviders.of(this).get(HeartChooseGoodsViewModel::class.java)
        // 活动中间的商品列表
        val mAdapter = HeartChooseGoodsListAdapter(productList)
        // 选中商品界面的列表
        val heartGoodListAdapter = object : BaseQuickAdapter<List<ProductBean>, BaseViewHolder>(R.layout.item_recycler_general_layout, ArrayList<List<ProductBean>>().apply {
            // The outer adapter holds exactly one item, so it produces one row and that row hosts
            // the whole product grid.
            add(productList)
        }) {
            override fun convert(helper: BaseViewHolder, item: List<ProductBean>) {
                val invalidListContainer = helper.getView<RecyclerView>(R.id.recycler_container)
                // Every bind attaches the same mAdapter and a new two-column GridLayoutManager to
                // the nested RecyclerView.
                invalidListContainer.adapter = mAdapter
                invalidListContainer.layoutManager = GridLayoutManager(this@HeartChooseGoodsModelActivity,2)

            }
        }
        //item：点击商品信息界面
        mAdapter.setOnItemClickListener {adapter, view, position ->
            //获取产品ID
            val intent = Intent(
                this@HeartChooseGoodsModelActivity,
                GoodsDetailMallActivity::class.java
            )
            // The position indexes productList directly because mAdapter was built on that list;
            // the id is sent as a string, with type "0".
            intent.putExtra("productId", productList[position].id.toString())
            intent.putExtra("type", "0")
            startActivity(intent)
        }

        viewModel.productBeans.observe(this, Observer{
            // Loading only shows progress. Every other status, success or error, hides it and ends
            // both refresh animations.
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    it.data?.let {
                        // Example: a refresh sets the page to 0, so old items are cleared before
                        // addAll; page 2 appends to the existing items.
                        if (currenPage == 0) {
                            productList.clear()
                        }
                        productList.addAll(it)
                        mAdapter.notifyDataSetChanged()
                    }
                    // Example: a load-more moves the page from 1 to 2, a null result sets it back
                    // to 1, and the next load-more asks for 2 again.
                    if (it.data == null && currenPage > 0) {
                        currenPage -= 1
                    }
                    // Both finish calls run, so whichever gesture started the request is stopped.
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                }
            }
        })
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            currenPage = 0
            viewModel.getActivityNewList(currenPage)
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            currenPage += 1
            viewModel.getActivityNewList(currenPage)
        }

        // 活动背景
        val activityTitleBackground =  object : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_image_general_layout, ArrayList<Int>().apply {
            add(R.mipmap.image_optime_actv_back)
        }) {
            override fun convert(helper: BaseViewHolder, item: Int) {
                helper.getView<ImageView>(R.id.image).setImageResource(item)
            }
        }
        // Order sets the layout: the background image row sits above the product grid row.
        val concatAdapter = ConcatAdapter(activityTitleBackground,heartGoodListAdapter)

        findViewById<RecyclerView>(R.id.recyclerView).adapter = concatAdapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        // 初始化数据
        viewModel.getActivityNewList(currenPage)
    }
}
