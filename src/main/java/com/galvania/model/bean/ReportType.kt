/*
 * Immutable pair of a code string and a display name.
 */
package com.galvania.model.bean

data class ReportType(
    val code: String,
    val name: String
)
