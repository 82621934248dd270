/*
 * Holds one page of TimeMachCourseItem entries, so callers must handle a null list.
 */
package com.galvania.model.bean

data class TimeMachCourseBean(
    val list: List<TimeMachCourseItem>?,
    val totalPages: Int,
    val totalTotal: Int
)
