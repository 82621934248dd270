/*
 * Shop and community figures; communityRoleId is the only field that can be reassigned, and the
 * invite code, realname, avatar and shop name may be null.
 */
package com.galvania.model.bean

data class OpenShopInfoBean(
    val communityAddProfit: String,
    val communityInviteCode: String?,
    var communityRoleId: Int,
    val communityTotalProfit: String,
    val currentMonthOrderProfit: Int,
    val currentMonthProfit: String,
    val memberCount: Int,
    val realname: String?,
    val lv3Count: Int,
    val lv2Count: Int,
    val lv1Count: Int,
    val avatarImg: String?,
    val shopName: String?
)
