/*
 * Pairs a status string with two integer positions, postion and index.
 */
package com.galvania.bean

data class CouponStatusBean(
    val status: String,
    val postion: Int,
    val index: Int
)
