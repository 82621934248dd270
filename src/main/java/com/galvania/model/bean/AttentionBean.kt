/*
 * Holds a user's profile fields and two Boolean status flags; only myStatus is mutable.
 */
package com.galvania.model.bean

data class AttentionBean(
       val sex: String,
    val userAvatar: String,
    val userId: Int,
    val userNickname: String,
    var myStatus: Boolean,
    val otherSideStatus: Boolean
)
