/*
 * Holds one page of replies plus page and total counts, and its list may be null as well as empty.
 */
package com.galvania.model.bean

data class TimeMachReplyListBean(
    val list: List<ReplyListX>?,
    val totalPages: Int,
    val totalTotal: Int
)
