/*
 * Wraps a nullable list of AttentionBean with two Int paging counts.
 */
package com.galvania.model.bean

data class AttentionListBean(
    val list: List<AttentionBean>?,
    val totalPages: Int,
    val totalTotal: Int
)
