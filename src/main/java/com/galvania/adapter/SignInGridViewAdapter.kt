/*
 * Each grid cell reuses the item_texts layout and shows the string at its position. The list is
 * held by reference, so later changes by the caller appear only after the grid redraws.
 */
package com.galvania.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.galvania.R

/**
 * 签到日历：每格一天的标签（"1天" … "7天"）
 */
class SignInGridViewAdapter(private val context: Context, private val list: ArrayList<String>) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): String = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Inflates with the constructor context and sets the text on every call, so reused cells
        // show their own label.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_texts, parent, false)
        view.findViewById<TextView>(R.id.item_titles)?.text = list[position]
        return view
    }
}
