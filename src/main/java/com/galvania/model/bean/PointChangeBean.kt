/*
 * Immutable record of one points change; the points and the time stay strings.
 */
package com.galvania.model.bean

data class PointChangeBean(
    val changeType: String,
    val createTime: String,
    val id: Int,
    val points: String,
    val remarks: String,
    val userId: String
)
