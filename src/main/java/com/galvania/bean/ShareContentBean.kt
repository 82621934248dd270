package com.galvania.bean

/**
 * Every field is a non-null String, including goodsId and price.
 */
data class ShareContentBean(
    val title: String,//标题
    val goodsId: String,//商品id
    val goodisImageUrl: String,//商品图片
    val price: String,//价格
    val routeType: String//分享类型
)
