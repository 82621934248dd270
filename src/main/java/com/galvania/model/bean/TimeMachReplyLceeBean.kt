/*
 * Pairs a TimeMachReplyListBean with the integer comentId; both are required and read-only.
 */
package com.galvania.model.bean

data class TimeMachReplyLceeBean(
    val comentId: Int,
    val replyListBean: TimeMachReplyListBean
) {
}
