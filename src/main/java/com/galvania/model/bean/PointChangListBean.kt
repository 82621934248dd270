/*
 * Page totals plus a MutableList of PointChangeBean, editable in place but not reassignable.
 */
package com.galvania.model.bean

data class PointChangListBean(
    val totalTotal: Int,
    val totalPages: Int,
    val list: MutableList<PointChangeBean>
)
