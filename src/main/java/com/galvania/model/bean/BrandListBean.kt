/*
 * Pairs an optional ClassBrandAdv with an optional list of BrandItem entries.
 */
package com.galvania.model.bean

data class BrandListBean(
    val adv: ClassBrandAdv?,
    val list: List<BrandItem>?
)
