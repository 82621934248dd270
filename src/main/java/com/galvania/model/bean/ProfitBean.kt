/*
 * Holds one profit entry as four string fields, including creation date and status.
 */
package com.galvania.model.bean

data class ProfitBean(
    val commPrice: String,
    val commType: String,
    val createDate: String,
    val status: String
)
