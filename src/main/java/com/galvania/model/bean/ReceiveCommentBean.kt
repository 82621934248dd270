/*
 * Wraps one page of received comments: a nullable list plus page and total counts.
 */
package com.galvania.model.bean

data class ReceiveCommentBean(
    val list: List<RCommentBean>?,
    val totalPages: Int,
    val totalTotal: Int
)
