/*
 * Same shape as CartBeanX, but its lists hold CartGoodsX items.
 */
package com.galvania.model.bean

data class CartBeanXX(
    val foreignList: List<CartGoodsX>?,
    val invalidList: List<CartGoodsX>?,
    val skuSize: Int,
    val chinaList: List<CartGoodsX>?
)
