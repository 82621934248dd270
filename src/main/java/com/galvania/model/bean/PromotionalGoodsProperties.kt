/*
 * Pairs an activity type code with an activity id, both plain integers.
 */
package com.galvania.model.bean

data class PromotionalGoodsProperties(
    val activityType:Int,
    val activityId:Int
)
