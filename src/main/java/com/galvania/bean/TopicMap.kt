/*
 * Immutable value holding five strings: two URLs, a colour and two title names.
 */
package com.galvania.bean

data class TopicMap(
    val backgroundUrl: String,
    val colour: String,
    val couponUrl: String,
    val middleTitleName: String,
    val topTitleName: String
)
