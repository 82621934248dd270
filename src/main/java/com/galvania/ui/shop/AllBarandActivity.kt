/*
 * Shows brands in a three-column grid, each cell with a logo and a name, and opens BrandAty for
 * the tapped brand. onCreate sets up the toolbar and builds an adapter over a local list. It then
 * observes the view model's brand list and only after that calls getBrandList with "-1". The
 * observer shows or hides the loading indicator and copies each delivered list into the adapter's
 * list.
 */
package com.galvania.ui.shop

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.BrandItem
import com.galvania.model.bean.BrandListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.tools.MyImageLoader
import com.galvania.ui.home.BrandAty
import com.galvania.viewmodel.ShopFragmentXViewModel

/**
 * 类描述 ：品牌
 */
class AllBarandActivity : NewBaseActivity() {
    private lateinit var viewModel: ShopFragmentXViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_barand)
        findViewById<Toolbar>(R.id.toolbar).title = ""
        setSupportActionBar(findViewById(R.id.toolbar))
        // The `!!` holds only because setSupportActionBar ran just above; moving this before it
        // would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            finish()
        }
        viewModel = ViewModelProviders.of(this).get(ShopFragmentXViewModel::class.java)
        // The adapter and the click handler share this list, so the observer's changes decide both
        // what the grid shows and what a tap looks up.
        val list = ArrayList<BrandItem>()
        var adapter: BaseQuickAdapter<BrandItem, BaseViewHolder> =
            object : BaseQuickAdapter<BrandItem, BaseViewHolder>(R.layout.item_shop_classify, list) {
                override fun convert(helper: BaseViewHolder, item: BrandItem) {
                    MyImageLoader.get().displayImage(context, item.logo, helper.getView(R.id.shop_classify_url))
                    helper.setText(R.id.shop_classify_title, item.name)
                }
            }
        // Position i indexes the same list the adapter shows, so the id sent as "brandId" belongs
        // to the tapped cell.
        adapter.setOnItemClickListener { adapter, view, i ->
            startActivity(Intent(this, BrandAty::class.java).putExtra("brandId", list[i].id))
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        viewModel.brandListBean.observe(this, Observer<Lcee<BrandListBean>> {
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                // A missing payload or list keeps the current items, although the loading
                // indicator is already dismissed.
                if (it.data == null || it.data!!.list == null)return@Observer
                // Items are cleared first, so each emission that carries a list replaces
                // what is already shown.
                list.clear()
                list.addAll(it.data!!.list!!)
                adapter.notifyDataSetChanged()
            }
        })
        // The observer is registered before this request, so the result reaches it.
        viewModel.getBrandList("-1")
    }
}
