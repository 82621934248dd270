/*
 * Binds a recommendation row that holds a two-column grid of products, and opens the product
 * detail screen when a grid cell is tapped.
 */
package com.galvania.adapter

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ProductListBean
import com.galvania.tools.setOnItemClickListenerDelay
import com.galvania.ui.shopmall.GoodsDetailMallActivity

class HomeLeveMallGuessAdapter(data: ArrayList<ProductListBean>) :
    BaseQuickAdapter<ProductListBean, BaseViewHolder>(R.layout.item_guess_home_layout, data) {
    override fun convert(helper: BaseViewHolder, item: ProductListBean) {
        val rcy = helper.getView<RecyclerView>(R.id.rcy)
        // A null item.list binds an empty grid, so no cell can be tapped and the !! in the click
        // handler is never reached.
        val adapter= ProductListAdapter(item.list ?: ArrayList())
        rcy.adapter=adapter
        rcy.layoutManager=GridLayoutManager(rcy.context, 2)
        // The click uses the project's delayed click extension; position indexes item.list at
        // click time.
        adapter.setOnItemClickListenerDelay { adapter, view, position ->
            context.startActivity(
                Intent(context,
                    GoodsDetailMallActivity::class.java)
                    .putExtra("productId",item.list!![position].id.toString()))
        }


    }
}
