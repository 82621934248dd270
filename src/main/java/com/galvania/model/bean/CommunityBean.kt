/*
 * Holds one community post: author, text, tags, optional picture and video lists, counters and
 * review status, with the like flag and counts mutable in place.
 */
package com.galvania.model.bean

data class CommunityBean(
    val commentNum: Int,
    val content: String,
    val id: Int,
    var contentLikeFlag: Boolean,
    var likeNum: Int,
    var watchNum: Int,
    val picList: List<Pic>?,
    val tagNameList: List<String>?,
    val title: String,
    val type: Int,
    val userAvatar: String,
    val userId: Int,
    val userNickname: String,
    val createDate: String,
    val videoList: List<Video>?,
    val status: Int,
    val adminResult: String
) {
    /**
     * Declared in the class body rather than the constructor, so equals, hashCode, toString and
     * copy ignore it, and copy leaves it false.
     */
    var isAdv: Boolean=false//自定义属性 判断是否是广告视频
    var isAblePlay: Boolean=false//自定义属性 判断是否播放
}
