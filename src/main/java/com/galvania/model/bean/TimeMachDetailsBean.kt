package com.galvania.model.bean

/**
 * commentNum, contentLikeFlag and regardFlag are mutable yet count in equals and hashCode; all
 * three lists may be null.
 */
data class TimeMachDetailsBean(
    var commentNum: Int,
    val content: String,
    val createDate: String,
    val id: Int,
    var contentLikeFlag: Boolean,
    val likeNum: Int,
    val myFlag: Boolean,
    val picList: List<Pic>?,
    var regardFlag: Boolean,
    val tagNameList: List<String>?,
    val title: String,
    val type: Int,
    val userAvatar: String,
    val userId: Int,
    val userNickname: String,
    val videoList: List<Video>?
) {
    // Not a constructor property, so it takes no part in equals, hashCode, toString or copy
    var isfrist = true
}
