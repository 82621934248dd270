/*
 * Holds a picture, title, link and type; productId defaults to zero when omitted.
 */
package com.galvania.model.bean

data class Position(
    val linkUrl: String,
    val picUrl: String,
    val title: String,
    val type: Int,
    val productId: Int = 0
)
