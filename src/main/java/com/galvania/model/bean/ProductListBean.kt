package com.galvania.model.bean

/**
 * 商品列表
 */
data class ProductListBean(
    val coupon: Coupon?,
    val list: ArrayList<ProductBean>?,
    val brand: Brand
)
