package com.galvania.model.bean

/**
 * 商品评价
 */
data class ProductComment(
    val attributeValue: String,
    val avatar: String,
    val comment: String,
    val createDate: String,
    val level: Int,
    val nickname: String,
    val picList: List<String>,
    val replies: String
)
