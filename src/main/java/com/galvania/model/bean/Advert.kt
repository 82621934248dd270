/*
 * Same fields as AdverBeanParent, plus an integer id and content typed as Any.
 */
package com.galvania.model.bean

data class Advert(
    val content: Any,
    val id: Int,
    val linkUrl: String?,
    val picUrl: String,
    val productId: Int,
    val title: String,
    val type: Int
)
