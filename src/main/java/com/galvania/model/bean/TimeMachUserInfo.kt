/*
 * Holds a user's profile counts and details, and only regardFlag is a var, so it alone can change
 * after construction.
 */
package com.galvania.model.bean

data class TimeMachUserInfo(
    val fansNum: Int,
    val likeNum: Int,
    val myFlag: Boolean,
    var regardFlag: Boolean,
    val regardNum: Int,
    val age: Int,
    val userAvatar: String,
    val sex: String,
    val userId: Int,
    val userNickname: String,
    val introduction: String
)
