/*
 * Cart summary data: a selection flag, counts, a price string and a nullable Results list.
 */
package com.galvania.mv

data class CartBeanXM(
    val isSelected: Int,
    val resultsList: List<Results>?,
    val skuSize: Int,
    val totalSelectedCount: Int,
    val totalVipPrice: String
)
