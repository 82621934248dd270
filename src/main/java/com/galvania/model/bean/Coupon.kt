package com.galvania.model.bean

/**
 * 优惠券实体
 */
data class Coupon(
    val hasCouponBoolean: Boolean
)
