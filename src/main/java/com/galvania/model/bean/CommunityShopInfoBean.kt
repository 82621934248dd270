package com.galvania.model.bean

/**
 * 社区主页店铺信息
 */
data class CommunityShopInfoBean(
    val avatarImg: String?,
    val introduction: String?,
    val name: String?
)
