/*
 * Coupon record where only receiveStatus is var, so it can be updated in place.
 */
package com.galvania.bean

data class CouponMap(
    val couponAmount: String,
    val couponId: Int,
    val effectiveDate: String,
    val name: String,
    var receiveStatus: Int,
    val targetPrice: String,
    val url: String
)
