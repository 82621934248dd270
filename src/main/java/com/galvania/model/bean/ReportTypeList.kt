/*
 * Wraps a nullable list of report types, which may be absent.
 */
package com.galvania.model.bean

import androidx.annotation.Keep

@Keep
data class ReportTypeList(
    val list: List<ReportType>?
)
