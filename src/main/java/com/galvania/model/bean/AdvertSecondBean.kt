/*
 * Holds the same fields as Advert, but linkUrl here is a non-null String.
 */
package com.galvania.model.bean

data class AdvertSecondBean(
    val content: Any,
    val id: Int,
    val linkUrl: String,
    val picUrl: String,
    val title: String,
    val type: Int,
    val productId: Int

)
