package com.galvania.model.bean

/**
 * 领取新人优惠券返回实体
 */
data class NewCouponBean(
    /**
     * 新人专享列表
     */
    val newZoneList: List<NewZone>?,
    /**
     * 新人专享券领取状态
     */
    val receiveStatus: Int
)
