/*
 * Holds one page of SynthesisCourseBean items with page totals, and the list may be null.
 */
package com.galvania.model.bean

data class SynthesisResultCourseBean(
    val list: List<SynthesisCourseBean>?,
    val totalPages: Int,
    val totalTotal: Int
)
