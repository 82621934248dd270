/*
 * Immutable brand entry whose four fields are all non-null.
 */
package com.galvania.model.bean

data class BrandItem(
    val caption: String,
    val id: Int,
    val logo: String,
    val name: String
)
