/*
 * Immutable data class for one advertisement record, compared and copied by all seven fields.
 */
package com.galvania.bean

data class AdvAdvMap(
    val endTime: String,
    val linkUrl: String,
    val picUrl: String,
    val productId: Int,
    val startTime: String,
    val title: String,
    val type: Int
)
