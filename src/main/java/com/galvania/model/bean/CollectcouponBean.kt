/*
 * Holds one coupon's fields; receiveStatus alone is mutable after construction.
 */
package com.galvania.model.bean

data class CollectcouponBean(
    val couponAmount: String,
    val couponId: Int,
    val effectiveDate: String,
    val name: String,
    var receiveStatus: Int,
    val targetPrice: String,
    val url: String
)
