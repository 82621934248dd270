/*
 * Renders a special module whose outer items are lists of ProductMap, each shown under the shared
 * title with an inner anonymous BaseQuickAdapter that lays its products out in a three-column
 * grid. The inner adapter draws the image, the AI tag, the struck-through market price, the
 * selling price and, for members, the commission. Tapping a product opens GoodsDetailMallActivity
 * with its id.
 */
package com.galvania.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.bean.ProductMap
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.MyImageLoader
import com.galvania.ui.shopmall.GoodsDetailMallActivity

class CustomSpecialModuleAdapter(private val title:String,datas:MutableList<List<ProductMap>>) : BaseQuickAdapter<List<ProductMap>, BaseViewHolder>(
    R.layout.item_custom_special_module_layout,
    datas
) {
    override fun convert(holder: BaseViewHolder, item: List<ProductMap>) {
        holder.setText(R.id.title,title)
        // The inner adapter and the click listener both read this local copy, so a click position
        // indexes the same products the grid shows.
        val datalist = arrayListOf<ProductMap>()
        datalist.addAll(item)
        /**
        子布局
         */
        val productAdapter = object : BaseQuickAdapter<ProductMap, BaseViewHolder>(
            R.layout.item_custom_coun_model_product_layout,
            datalist
        ) {
            override fun convert(holder: BaseViewHolder, item: ProductMap) {
                val view = holder.getView<ImageView>(R.id.image)
                MyImageLoader.get().displayImage(
                    context,
                    item.thumbnail,
                    view
                )
                val view1_ = holder.getView<ImageView>(R.id.ai_tag)
                if (item.aiFlag){
                    view1_.visibility = View.VISIBLE
                }else{
                    view1_.visibility = View.GONE
                }
                val view1 = holder.getView<TextView>(R.id.money_maker)
                view1.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                view1.text = "￥${item.marketPrice}"

                var soldPrice = item.skuPrice
                // When bargainFlag is 1, bargainPrice is shown as the price; any other value keeps
                // skuPrice.
                if (item.bargainFlag == 1) {
                    soldPrice = item.bargainPrice
                }

                holder.setText(R.id.name, item.name)
                    .setText(R.id.price, soldPrice)

                // The commission view is touched only when member is non-zero; otherwise it keeps
                // whatever visibility the layout or an earlier bind left.
                if (AppLifecycleVariable.member != 0){
                    val view2 = holder.getView<TextView>(R.id.commission)
                    // Hidden for "0" or an empty string; "3.5", for example, shows 赚￥3.5.
                    if (item.communityCommPrice == "0" || item.communityCommPrice == ""){
                        view2.visibility = View.GONE
                    }else{
                        view2.visibility = View.VISIBLE
                        view2.text = "赚￥${item.communityCommPrice}"
                    }
                }
            }
        }

        val view = holder.getView<RecyclerView>(R.id.rv)
        view.adapter = productAdapter
        // A new adapter and a GridLayoutManager with span 3 are created on every bind of the outer
        // row.
        view.layoutManager = GridLayoutManager(view.context,3)

        productAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                clickedView: View,
                position: Int
            ) {
                // Both extras are strings: productId comes from the product id, and type is fixed
                // to "0".
                context.startActivity(Intent(context, GoodsDetailMallActivity::class.java)
                    .putExtra("productId",datalist[position].id.toString())
                    .putExtra("type","0"))
            }
        })
    }
}
