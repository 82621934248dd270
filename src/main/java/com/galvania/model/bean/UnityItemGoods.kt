package com.galvania.model.bean

/**
 * Prices come as Int fen plus String yuan. Because type follows the defaulted communityCommPrice,
 * leaving that default out requires named arguments.
 */
data class UnityItemGoods(

    //静态数据（联营商品）
    val activityId: Int,//	活动id
    val buyNum: Int,//	成团所需数量
    val endTime: Long,//	活动结束时间(时间戳)
    val groupNum: Int,//	已参与团数
    val id: Int,//	商品id
    val marketPrice: Int,//	市场价(分)
    val marketPriceStr: String,//	市场价(元)
    val productId: Int,//	产品id
    val productName: String,//	商品名称
    val skuPrice: Int,//	单买价(分)
    val skuPriceStr: String,//	单买价(元)
    val soldCount: Int,//	商品售卖数量
    val startTime: Long,//	活动开始时间(时间戳)
    val thumbnail: String,//	图片地址
    val togetherPrice: Int,//	一起买价格(分)
    val togetherPriceStr: String,//	一起买价格(元)
    val tradeType: Int,//	成团方式
    val communityCommPrice: String = "0",//	社区佣金
    val type: Int//	类型
)
