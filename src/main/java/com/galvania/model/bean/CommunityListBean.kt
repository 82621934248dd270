/*
 * One page of community posts plus paging totals; list may be null.
 */
package com.galvania.model.bean

data class CommunityListBean(
    val list: List<CommunityBean>?,
    val totalPages: Int,
    val totalTotal: Int
)
