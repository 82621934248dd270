/*
 * Callbacks from both comment providers to the host for likes, replies, long-press actions and
 * loading further replies.
 */
package com.galvania.adapter

import com.chad.library.adapter.base.entity.node.BaseNode

interface TimeMachCommentOperationListener {

    fun likeOperation(item: BaseNode)

    fun replyOperation(item: BaseNode)

    fun moreOperation(id: Int,type:Int,content:String)

    fun getReplyList(replyId: Int, commentId: Int)


}
