/*
 * Describes one recommended item; skuPrice is kept as a String, not a number.
 */
package com.galvania.model.bean

data class Recommend(
    val id: Int,
    val name: String,
    val skuPrice: String,
    val thumbnail: String
)
