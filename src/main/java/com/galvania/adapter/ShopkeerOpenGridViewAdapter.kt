/*
 * Uses the same pattern as the equity grid for an image-and-name cell, but the list itself may be
 * null.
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
import com.galvania.model.bean.ShopkeeperOpenImageBean

/**
 * 开店角色的图标网格：图标和名称，images 为 null 时为空
 */
class ShopkeerOpenGridViewAdapter(private val context: Context?, private val datas: List<ShopkeeperOpenImageBean>?) : BaseAdapter() {

    /**
     * A null list reports zero items.
     */
    override fun getCount(): Int = datas?.size ?: 0

    /**
     * The !! assertion holds whenever getCount is above zero, because a nonzero count requires a
     * non-null list.
     */
    override fun getItem(position: Int): ShopkeeperOpenImageBean = datas!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Falls back to the parent's context when no context was given; a recycled cell view is
        // reused as it is.
        val view = convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(R.layout.item_gridview_image_text_layout, parent, false)
        val item = getItem(position)
        view.findViewById<ImageView>(R.id.image)?.setImageResource(item.imageId)
        view.findViewById<TextView>(R.id.text)?.text = item.name
        return view
    }
}
