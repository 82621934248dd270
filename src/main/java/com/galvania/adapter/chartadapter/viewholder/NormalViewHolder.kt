package com.galvania.adapter.chartadapter.viewholder

import android.view.View
import com.ocnyang.cartlayout.viewholder.CartViewHolder

/**
 * 直接继承 CartViewHolder
 */
class NormalViewHolder constructor(itemView: View, checkBoxId: Int) : CartViewHolder(itemView, checkBoxId) {

}
