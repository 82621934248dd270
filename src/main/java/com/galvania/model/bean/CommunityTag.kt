package com.galvania.model.bean

/**
 * 话题分类列表
 */
data class CommunityTag(
    val hotList: List<CommunityTagItem>,
    val recommendList: List<CommunityTagItem>
)
