/*
 * Models one reply as a leaf node for the adapter library's node tree. Its like count and like
 * flag can change after construction, and its display fields are set after it is built.
 */
package com.galvania.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class ReplyListX(
    val content: String,
    val createDate: String,
    var likeNum: Int,
    val replyId: Int,
    var replyLikeFlag: Boolean,
    val replyUserAvatar: String,
    val replyUserId: Int,
    val replyUserNickname: String,
    val userAvatar: String,
    val userId: Int,
    val userNickname: String
) : BaseNode() {
    /**
     * These four body properties sit outside the primary constructor, so the generated equals,
     * hashCode, toString and copy ignore them; they start at 0 or false.
     */
    var commentId: Int = 0
    var replyNum:Int = 0 //回复数量
    var isShowReplyNum:Boolean = false //是否显示回复数量
    var isShowMore:Boolean = false //是否显示更多
    /**
     * Returning null marks this node as having no children.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
