/*
 * Holds the detail data for one shop product: activity, brand, shop, SKU prices as strings,
 * carousel images, and start and end times as Long values.
 */
package com.galvania.model.bean

/**
 * Only activityTeamList may be null; the last three fields default to "0", false and true, so
 * callers can omit them.
 */
data class UnityShopDetailBean(
    val activityId: Int,
    val activityTeamList: List<UnitTeam>?,
    val brandCaption: String,
    val brandId: Int,
    val brandName: String,
    val brandProductCount: Int,
    val caption: String,
    val carousels: List<Carousel>,
    val detailPic: String,
    val endTime: Long,
    val groupNum: Int,
    val limitCount: Int,
    val logo: String,
    val marketPrice: String,
    val postage: String,
    val poster: String,
    val productId: Int,
    val productParam: String,
    val qrCodeUrl: String,
    val selling: Int,
    val shopId: Int,
    val shopName: String,
    val shopPhone: String,
    val skuId: Int,
    val skuPrice: String,
    val soldCount: Int,
    val source: Int,
    val startTime: Long,
    val tradeType: Int,
    var spiderUrl: String,
    var type: Int,
    //额外的参数 用于辅助
    var communityCommPrice : String ="0",       //自己持有的社区金钱
    var aiFlag:Boolean = false ,      //是否是智能选品
    var iscanBuy:Boolean = true       //判断是否可以购买

)
