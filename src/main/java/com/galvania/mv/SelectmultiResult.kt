/*
 * Carries one product entry's shop, SKU, stock, price and flag fields as an immutable value with
 * no logic of its own.
 */
package com.galvania.mv

/**
 * Fields typed Any take any value, so callers must check their runtime type before using them.
 */
data class SelectmultiResult(
    val activityId: Int,
    val bargainId: Any,
    val bargainPrice: Any,
    val caption: String,
    val categoryId: Int,
    val count: Int,
    val deleted: Int,
    val frozenStock: Int,
    val id: Int,
    val isBargainProduct: Int,
    val isSelected: Int,
    val miniLivePrice: Any,
    val price: Int,
    val productCode: String,
    val productId: Int,
    val productName: String,
    val productTradeType: Int,
    val productType: Int,
    val roomId: Any,
    val selling: Int,
    val shopId: Int,
    val shopName: String,
    val skuId: Int,
    val source: Int,
    val stock: Int,
    val thumbnail: String,
    val userId: Int,
    val vipBasePrice: Int,
    val vipPrice: Any
)
