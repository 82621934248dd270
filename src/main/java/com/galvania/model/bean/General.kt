/*
 * Immutable data holder for a product listing: integer prices paired with string forms, start and
 * end times as Long, plus several integer counts and ids.
 */
package com.galvania.model.bean

/**
 * communityCommPrice is the only parameter with a default ("0"), so callers may omit it.
 */
data class General(
    val activityId: Int,
    val buyNum: Int,
    val endTime: Long,
    val groupNum: Int,
    val id: Int,
    val marketPrice: Int,
    val marketPriceStr: String,
    val productId: Int,
    val productName: String,
    val skuPrice: Int,
    val skuPriceStr: String,
    val soldCount: Int,
    val startTime: Long,
    val thumbnail: String,
    val togetherPrice: Int,
    val togetherPriceStr: String,
    val tradeType: Int,
    val communityCommPrice: String = "0",
    val type: Int
)
