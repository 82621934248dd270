/*
 * Pages TakeMoney records with counts and a string community profit total, and the list may be
 * null.
 */
package com.galvania.model.bean

data class TakeMoneyList(
    val communityTotalProfit: String,
    val list: List<TakeMoney>?,
    val totalElements: Int,
    val totalPages: Int
)
