/*
 * Product entry whose price is a String, while count and id are Int.
 */
package com.galvania.model.bean

data class AppliedStroreBean(
    val price: String,
    val productCount: Int,
    val productId: Int,
    val productName: String,
    val productSku: String,
    val productImg:String
)
