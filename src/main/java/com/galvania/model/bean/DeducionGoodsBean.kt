package com.galvania.model.bean

/**
 * 爪币兑换商品
 */
data class DeducionGoodsBean(
    val basePrice: String,
    val caption: String,
    val deductPrice: String,
    val freeFreight: Int,
    val id: Int,
    val marketPrice: Int,
    val name: String,
    val soldCount: Int,
    val thumbnail: String,
    val virtualSoldCount: Int
)
