/*
 * Row holder for a group row in the cart list; it looks up the shop name and tag views once and
 * attaches a click listener to the shop name.
 */
package com.galvania.adapter.chartadapter.viewholder

import android.view.View
import android.widget.TextView
import com.ocnyang.cartlayout.viewholder.CartViewHolder
import com.galvania.R
import com.galvania.model.bean.ShopcartBean

class GroupViewHolder constructor(itemView: View, checkBoxId: Int) :
    CartViewHolder(itemView, checkBoxId) {

    /**
     * Each lookup must find its id in the row layout, or construction fails with a
     * NullPointerException.
     */
    var shopNameTV: TextView = itemView.findViewById(R.id.shopNameTV)
    var tag_icon: TextView = itemView.findViewById(R.id.tag_icon)

    init {
        shopNameTV.setOnClickListener {
            // The inherited property cannot be smart cast, so it is cast again explicitly after
            // the type check.
            if (mICartItem is ShopcartBean) {
                val shopcartBean = mICartItem as ShopcartBean
                it.context
            }
        }
    }


}
