/*
 * Bundles a user's content items with that user's avatar, id and nickname.
 */
package com.galvania.model.bean

data class PushContentBean(
    val list: List<PushContentItem>?,
    val userAvatar: String,
    val userId: Int,
    val userNickname: String
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
     */
    var isAttention: Boolean = false
}
