/*
 * Immutable goods record; prices are kept as strings while the id, counts and flags are integers.
 */
package com.galvania.model.bean

data class CommuniGoodsBean(
    val bargainFlag: Int,
    val bargainPrice: String,
    val caption: String,
    val communityCommPrice: String,
    val id: Int,
    val marketPrice: String,
    val name: String,
    val newPrice: String,
    val skuPrice: String,
    val soldCount: Int,
    val source: Int,
    val thumbnail: String
)
