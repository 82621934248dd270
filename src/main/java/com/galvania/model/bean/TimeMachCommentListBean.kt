/*
 * Holds one page of CommentListItem entries with page totals, and the list is nullable.
 */
package com.galvania.model.bean

data class TimeMachCommentListBean(
    val list: List<CommentListItem>?,
    val totalPages: Int,
    val totalTotal: Int
)
