/*
 * Read-only community counters, including unread comment and like counts.
 */
package com.galvania.model.bean

data class CommunityMyInfo(
    val fansNum: Int,
    val likeNum: Int,
    val regardNum: Int,
    val unReadCommentNum: Int,
    val unReadLikeNum: Int
)
