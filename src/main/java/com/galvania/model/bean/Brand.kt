/*
 * Immutable brand record; every field except the Boolean flag may be null.
 */
package com.galvania.model.bean

data class Brand(
    val brandName: String?,
    val brandProductCount: String?,
    val brandId: String?,
    val hasBrandBoolean: Boolean,
    val brandLogo: String?,
    val brandCaption: String?
)
