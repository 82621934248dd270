/*
 * Comment count and good-rate text sit alongside nullable comment, recommendation and QQ string
 * lists.
 */
package com.galvania.model.bean

data class ShopdetailCommentBean(
    val collected: Boolean,
    val commentList: List<Comment>?,
    val commentNum: Int,
    val newShopQq: List<String>?,
    val productGoodRate: String,
    val recommendList: List<Recommend>?,
    val shopQq: List<String>?
)
