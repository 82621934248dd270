/*
 * Cart contents as nullable foreign, china and invalid CartGoods lists, plus skuSize.
 */
package com.galvania.model.bean

data class CartBeanX(
    val foreignList: List<CartGoods>?,
    val invalidList: List<CartGoods>?,
    val skuSize: Int,
    val chinaList: List<CartGoods>?
)
