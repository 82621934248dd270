package com.galvania.model.bean

/**
 * Both lists may be null.
 */
data class UnityModelBean(
    val advUrl: String,//	广告地址
    val backgroundUrl: String,//	背景图
    val colour: String,//	背景色
    val generalList: List<General>?,//	通栏
    val hotList: List<UnityItemGoods>?,//	热门商品列表(联营)
    val hotTitle: String,//	热门标题
    val name: String,//	模块名称
    val nowDate: Long//	当前时间
)
