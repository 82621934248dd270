/*
 * Wraps one page of ProfitBean entries with total element and page counts; the list may be null.
 */
package com.galvania.model.bean

data class ProfitListBean(
    val list: List<ProfitBean>?,
    val totalElements: Int,
    val totalPages: Int
)
