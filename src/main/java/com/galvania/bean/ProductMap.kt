/*
 * Holds one product's listing data as an immutable value; every price field is a String, while id,
 * counts and flags are Ints, and equality compares all fields.
 */
package com.galvania.bean

data class ProductMap(
    val activityContent: String,
    val activityFlag: Int,
    val activityType: Int,
    val aiFlag: Boolean,
    val bargainFlag: Int,
    val bargainPrice: String,
    val caption: String,
    val communityCommPrice: String,
    val id: Int,
    val marketPrice: String,
    val name: String,
    val newPrice: String,
    val poster: String,
    val productGoodRate: String,
    val skuPrice: String,
    val soldCount: Int,
    val thumbnail: String,
    val tradeType: Int
)
