/*
 * Advert data with picture URL, nullable link URL, product id, title and integer type.
 */
package com.galvania.model.bean

data class AdverBeanParent(
    val linkUrl: String?,
    val picUrl: String,
    val productId: Int,
    val title: String,
    val type: Int
)
