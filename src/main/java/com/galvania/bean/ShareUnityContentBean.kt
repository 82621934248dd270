package com.galvania.bean

/**
 * Same as ShareContentBean but adds aid and has no routeType.
 */
data class ShareUnityContentBean(
    val title: String,//标题
    val goodsId: String,//商品id
    val aid: String,
    val goodisImageUrl: String,//商品logo
    val price: String//价格
)
