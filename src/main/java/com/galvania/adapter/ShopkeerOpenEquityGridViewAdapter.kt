/*
 * A plain BaseAdapter for a grid with one equity per cell. getView reuses or inflates the cell
 * view and sets image, title and description from the bean at that position. There is no holder,
 * so the three lookups run on every call.
 */
package com.galvania.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.galvania.R
import com.galvania.model.bean.ShopOpenEquityBean

/**
 * 开店权益网格：图标、标题和说明
 */
class ShopkeerOpenEquityGridViewAdapter(private val context: Context?, private val datas: List<ShopOpenEquityBean>) : BaseAdapter() {

    override fun getCount(): Int = datas.size

    override fun getItem(position: Int): ShopOpenEquityBean = datas[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A null constructor context falls back to the parent's context for inflating; a passed
        // convertView is reused as it is.
        val view = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.item_shopkeeper_equity_layout, parent, false)
        val item = datas[position]
        // The ?. calls skip any of the three views the layout does not contain instead of
        // throwing.
        view.findViewById<ImageView>(R.id.equity_image)?.setImageResource(item.imageId)
        view.findViewById<TextView>(R.id.equity_title)?.text = item.title
        view.findViewById<TextView>(R.id.equity_describe)?.text = item.describe
        return view
    }
}
