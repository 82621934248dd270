/*
 * Describes one content item with nullable picture and user lists and integer type and status
 * codes.
 */
package com.galvania.model.bean

data class  LikeBean(
    val  contentId: Int,
    val  picList: List<Pic>?,
    val title: String,
    val userList: List<LikeUser>?,
    val size: Int,
    val  status: Int,
    val contentType: Int,
    val likeType: Int,

)
