/*
 * Holds one order's store details, pickup contact and totals; itemArray may be null, and
 * totalAmount is a String.
 */
package com.galvania.model.bean

data class AppliedStroreListBean(
    val itemArray: List<AppliedStroreBean>?,
    val orderCount: Int,
    val orderNum: String,
    val pickUpPhone: String,
    val pickUpUser: String,
    val storeAddr: String,
    val storeName: String,
    val storePhone: String,
    val totalAmount: String
)
