/*
 * Shows each ProductListBean as a titled-less row holding a nested two-column grid of product
 * cards drawn by ProductListAdapter. Each bind builds a new child adapter and layout manager for
 * the row's list, and tapping a card opens the goods detail screen for that product.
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

class SearchGuessAdapter(datas: ArrayList<ProductListBean>)  : BaseQuickAdapter<ProductListBean,BaseViewHolder>(R.layout.item_guess_search_layout,datas){
    override fun convert(helper: BaseViewHolder, item: ProductListBean) {
        val r_v = helper.getView<RecyclerView>(R.id.search_guess_r_v)
        // A null list becomes an empty grid, so that row has no cards to tap.
        val adapter_child =ProductListAdapter(item.list?: ArrayList())
        r_v.adapter=adapter_child
        r_v.layoutManager= GridLayoutManager(r_v.context,2)
        adapter_child.setOnItemClickListenerDelay { adapter, view, position ->
            context.startActivity(Intent(context, GoodsDetailMallActivity::class.java).apply {
                // The id is passed as a string under the key productId; list is non-null here
                // because a null list leaves the grid with no cards.
                putExtra("productId", item.list!![position].id.toString())
            })
        }
    }

}
