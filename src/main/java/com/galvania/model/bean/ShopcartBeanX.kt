/*
 * Same fields as ShopcartBean but holds CartGoodsX items, with no base class.
 */
package com.galvania.model.bean

import androidx.annotation.Keep

@Keep
data class ShopcartBeanX(
    val items: List<CartGoodsX>,
    val title: String,
    val type: String,
    val count: Int

)
