/*
 * Wraps a list of topic tags that may be null.
 */
package com.galvania.model.bean

data class CoustomTag(
    val list: List<CommunityTagItem>?
)
