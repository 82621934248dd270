/*
 * Holds one product's detail data as a single record. Prices are kept as strings and activity
 * times as Long values. Four list fields may be null (activityDesc, carousels, couponList,
 * activityTeamList), so readers must null-check them; newShopQq cannot be null.
 */
package com.galvania.model.bean

/**
 * Five properties are var and can change after construction; because they are data-class
 * constructor properties, changing them also changes equals and hashCode. Callers that omit them
 * get communityCommPrice "0", aiFlag false and iscanBuy true. commentInfo is fully qualified
 * because the simple name ShopDetailBean here would resolve to this class, not the one in
 * com.galvania.bean.
 */
data class ShopDetailBean(
    val activityDesc: List<String>?,
    val activityFirstDescribe: String,// 活动描述
    val activityType: Int,
    val brandCaption: String,
    val brandId: Int,
    val brandName: String,
    val brandProductCount: Int,
    val caption: String,
    val carousels: List<Carousel>?,
    val couponList: List<String>?,
    val detailPic: String,
    val isBargainProduct: Int,
    val logo: String,
    val marketPrice: String,// 原价
    val newsPrice: String,// 价格
    val postage: String,
    val poster: String,
    val price: String,// 卡券价-最总实际价格
    val productId: Int,
    val productName: String,
    val productParam: String,// 该字符串为参数 采购的参数
    val qrCodeUrl: String, // 活动详情分享链接
    val selling: Int,
    val shopId: Int,
    val shopName: String,
    val shopPhone: String,
    val skuId: Int,
    val soldCount: Int,
    val tradeType: Int,
    val brandType: Int,
    val source: Int,
    val collected: Boolean,
    val bargainFlag: Int,
    val newPrice: String,
    val bargainPrice: String,//  卡券价
    val skuPrice: String,
    var spiderUrl: String,
    var type: Int,// 跳转类型 该字段判断跳转落地页
    var communityCommPrice: String = "0",
    var aiFlag: Boolean = false,
    var iscanBuy: Boolean = true,
    val startTime: Long,// 拼团活动开始时间
    val endTime: Long,// 结束时间
    val nowDate: Long,// 当前时间
    val groupNum: Int,// 拼团所需人数
    val limitCount: Int,
    val activityId: Int,// 活动id
    val activityTeamList: List<UnitTeam>?,
    val togetherPrice: String,
    val deductPrice: String,
    val basePrice: String,
    val newShopQq: List<String>,
    val commentNum: String,
    val coupon: String,
    val levelPrice: String,
    val commentInfo: com.galvania.bean.ShopDetailBean.CommentInfoBean
)
