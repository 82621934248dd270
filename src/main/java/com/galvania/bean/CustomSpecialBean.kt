/*
 * Groups lists of AdvAdvMap, CouponMap and ProductMap plus a TopicMap, each nullable.
 */
package com.galvania.bean

data class CustomSpecialBean(
    val advAdvMap: List<AdvAdvMap>?,
    val couponMap: List<CouponMap>?,
    val productMap: List<ProductMap>?,
    val topicMap: TopicMap?
)
