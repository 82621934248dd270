/*
 * Immutable comment record; picList is nullable, while every other field is not.
 */
package com.galvania.model.bean

data class Comment(
    val attributeValue: String,
    val comment: String,
    val createDate: String,
    val level: Int,
    val nickname: String,
    val picList: List<String>?,
    val avatar: String
)
