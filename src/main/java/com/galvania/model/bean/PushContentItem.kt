/*
 * Describes one content post with its text, like and comment counts, author fields and media
 * lists; picList may be null but videoList may not.
 */
package com.galvania.model.bean

data class PushContentItem(
    val commentNum: Int,
    val content: String,
    val createDate: String,
    val id: Int,
    val contentLikeFlag:Boolean,
    val likeNum: Int,
    val picList: List<Pic>?,
    val title: String,
    val type: Int,
    val userAvatar: String,
    val userId: Int,
    val userNickname: String,
    val videoList: List<Video>
)
