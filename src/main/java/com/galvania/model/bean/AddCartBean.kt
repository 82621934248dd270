/*
 * Holds four integer fields for a cart addition: chgPrice, itemCount, itemId, totalCount.
 */
package com.galvania.model.bean

data class AddCartBean(
    val chgPrice: Int,
    val itemCount: Int,
    val itemId: Int,
    val totalCount: Int
)
