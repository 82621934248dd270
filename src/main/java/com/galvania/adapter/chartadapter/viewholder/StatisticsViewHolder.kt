/*
 * Holds the title, edit button, edit container, parent layout and empty view of a statistics row
 * in the cart list, looked up once when the holder is constructed.
 */
package com.galvania.adapter.chartadapter.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ocnyang.cartlayout.viewholder.CartViewHolder
import com.galvania.R

class StatisticsViewHolder constructor(itemView: View, checkBoxId: Int) :
    CartViewHolder(itemView, checkBoxId) {
    var statistiView: TextView
    var editText: TextView
    var editLayout: LinearLayout
    var parent_layout:View
    var empty_view: View

    /**
     * Every property has no initializer, so Kotlin requires each to be assigned here, and a
     * missing id makes construction fail.
     */
    init {
        statistiView = itemView.findViewById(R.id.title)
        editText = itemView.findViewById(R.id.ed_btn)
        editLayout = itemView.findViewById(R.id.ed_layout)
        parent_layout = itemView.findViewById(R.id.parent_layout)

        empty_view = itemView.findViewById(R.id.empty_view)

    }
}
