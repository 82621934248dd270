/*
 * Pairs one possibly null ReplyListX with a separate reply count.
 */
package com.galvania.model.bean

data class ReplyList(
    val replyList: ReplyListX?,
    val replyNum: Int
)
