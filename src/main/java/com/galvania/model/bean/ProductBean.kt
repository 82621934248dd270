/*
 * Product record that keeps every price as a string; tradeType, newPrice and aiFlag are var, so
 * they can change after construction.
 */
package com.galvania.model.bean

data class ProductBean(
    val actCouponId: Int,//优惠券id
    val activityContent: String,
    val activityFlag: Int,
    val activityType: Int,
    val bargainFlag: Int,
    val caption: String,
    val id: Int,
    val marketPrice: String,
    val name: String,
    val productGoodRate: String,
    val skuPrice: String,
    val bargainPrice: String,
    val soldCount: Int,
    val thumbnail: String,
    var tradeType: Int = 1,
    var newPrice: String,
    val communityCommPrice: String,
    val poster: String?,
    var aiFlag: Boolean = false,
)
