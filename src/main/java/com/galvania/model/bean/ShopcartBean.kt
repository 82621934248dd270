/*
 * Cart group entry for the cart layout library, holding goods, title, type and count.
 */
package com.galvania.model.bean

import androidx.annotation.Keep
import com.ocnyang.cartlayout.bean.GroupItemBean

@Keep
data class ShopcartBean(
    val items: List<CartGoods>,
    val title: String,
    val type: String,
    val count: Int
):GroupItemBean(){
    /**
     * Returns the constant 1 for every instance.
     */
    override fun getItemType(): Int {
        return 1
    }
}
