/*
 * Groups role and shop status flags, price and paid-amount strings, an invite code and a paged
 * CommuniGoodsBean list; every string field and the list are nullable.
 */
package com.galvania.model.bean

data class CommunityRoleBean(
    val levelPrice: String?,
    val levelPriceFlag: Boolean,
    val list: List<CommuniGoodsBean>?,
    val parentInviteCode: String?,
    val totalElements: Int,
    val totalPages: Int,
    val totalPaidAmount: String?,
    val bugFlag: Boolean,
    val roleStatus: Int,
    val remark: String?,
    val userPriceFlag: Boolean,
    val realNameFlag: Boolean,
    val shopFlag: Boolean,
    val shopStatus: Int,
)
