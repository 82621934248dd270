/*
 * Groups a draft's text, counters, author details and attachment fields into one immutable value.
 */
package com.galvania.model.bean

/**
 * The picture, tag and video lists are nullable, so callers must handle both null and empty lists.
 */
data class EditDraftBean(
    val commentNum: Int,
    val content: String,
    val contentLikeFlag: Boolean,
    val createDate: String,
    val id: Int,
    val likeNum: Int,
    val picList: List<Pic>?,
    val tagList: List<Tag>?,
    val title: String,
    val type: Int,
    val userAvatar: String,
    val userId: Int,
    val userNickname: String,
    val videoList: List<Video>?
)
