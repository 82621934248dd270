/*
 * Pairs a hot goods list, which may be null, with a nowDate value.
 */
package com.galvania.model.bean

data class UnityHomeBean(
    val hotList: List<UnityItemGoods>?,
    val nowDate: Long
)
