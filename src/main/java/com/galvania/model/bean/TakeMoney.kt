/*
 * An immutable TakeMoney record whose date, status, remarks and profit are all kept as strings.
 */
package com.galvania.model.bean

data class TakeMoney(
    val createDate: String,
    val remarks: String,
    val status: String,
    val takeProfit: String
)
