/*
 * Holds one received comment record as a data class; only picList may be null, and every other
 * field is required.
 */
package com.galvania.model.bean

data class RCommentBean(
    val picList: List<Pic>?,
    val userAvatar: String,
    val contentId: Int,
    val replyUserNickname: String,
    val userNickName: String,
    val title: String,
    val userId: Int,
    val id: Int,
    val content: String,
    val tableName: String,
    val createDate: String,
    val status: Int,
    val contentType: Int
)
