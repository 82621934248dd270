/*
 * Shows groups of products: each outer item is a list of ProductBean drawn as a two-column grid
 * inside its own nested RecyclerView, and tapping a product opens GoodsDetailMallActivity for it.
 */
package com.galvania.adapter

import android.content.Intent
import android.util.Log

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ProductBean
import com.galvania.ui.shopmall.GoodsDetailMallActivity

class NewUserEnjoyGoodsAdapter(datas: MutableList<ArrayList<ProductBean>>) :
    BaseQuickAdapter<ArrayList<ProductBean>, BaseViewHolder>(R.layout.item_new_user_enjoy_goods_layout, datas) {
    override fun convert(helper: BaseViewHolder, item: ArrayList<ProductBean>) {
        val rv = helper.getView<RecyclerView>(R.id.rv)
        // The child adapter gets a copy in the same order, so item[position] in the click handler
        // names the tapped product.
        val childData = mutableListOf<ProductBean>()
        childData.addAll(item)
        val adp = NewUserEnjoyGoodsChildAdapter(childData)
        adp.setOnItemClickListener { adapter, view, position ->
            rv.context.startActivity(Intent(rv.context, GoodsDetailMallActivity::class.java).apply {
                Log.i("xiao","产品id+${item[position].id}")
                // The id is passed as a String under productId, together with type "2".
                putExtra("productId", item[position].id.toString())
                putExtra("type", "2")
            })
        }
        // A new adapter and grid layout manager are built on every bind, replacing whatever the
        // recycled row held.
        rv.adapter = adp
        rv.layoutManager = GridLayoutManager(rv.context, 2)
    }
}
