/*
 * Models one comment as a tree node carrying like state, author details and an optional reply
 * list.
 */
package com.galvania.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode

class CommentListItem : BaseNode(){
    /**
     * 评论点赞总数
     */
    var likeNum: Int = 0

    /**
     * 评论是否点赞
     */
    var commentLikeFlag: Boolean = false

    private val _child: ArrayList<BaseNode> = arrayListOf()

    /**
     * Exposes the private list as childNode, so nodes added through either reference share
     * storage.
     */
    override val childNode: MutableList<BaseNode>? = _child

    var commentId: Int = 0

    var userId: Int = 0

    var replyList: ReplyList? = null

    var content = ""
    var createDate = ""
    var userAvatar = ""
    var userNickname = ""
}
