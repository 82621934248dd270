package com.galvania.model.bean

/**
 * 商品评价列表
 */
data class ProductCommentBean(
    val commentList: List<ProductComment>?,
    val favourableNum: Int,
    val inNum: Int,
    val negativeNum: Int,
    val picNum: Int,
    val totalNum: Int
)
