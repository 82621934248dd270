/*
 * Holds one new-user coupon entry: its amount, id, range, validity, name and spending threshold,
 * plus a per-coupon claim status.
 */
package com.galvania.model.bean

/**
 * Only receiveStatus is mutable and defaults to 0, so each entry's status can change after
 * construction.
 */
data class NewZone(
    /**
     * 优惠券面额
     */
    val couponAmount: String,

    /**
     * 优惠券id
     */
    val couponId: Int,
    /**
     * 优惠券范围
     */
    val couponRange: Int,

    /**
     * 有效期
     */
    val effectiveDate: String,

    /**
     * 优惠券名称
     */
    val name: String,

    /**
     * 达到指定消费金额才可使用的目标使用金额
     */
    val targetPrice: String,
    var receiveStatus: Int = 0

)
