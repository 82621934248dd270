/*
 * Holds an order's freight and paid amounts as integers.
 */
package com.galvania.model.bean

data class OrderDetail(
    val freightAmount: Int,
    val paidAmount: Int
)
