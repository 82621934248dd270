/*
 * Describes one bargain product with prices and dates as Strings; communityCommPrice alone is
 * nullable and mutable.
 */
package com.galvania.model.bean

data class Bargin(
    val bargainName: String,
    val bargainPrice: String,
    val caption: String,
    val endDateStr: String,
    val id: Int,
    val marketPrice: String,
    val productName: String,
    val startDateStr: String,
    val thumbnail: String,
    var   communityCommPrice:String?
)
