/*
 * Drives a two-level comment tree. Top-level comments and their replies are bound by separate
 * providers that share one operation listener. getItemType routes each node to a provider by its
 * class.
 */
package com.galvania.adapter

import android.util.Log

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.galvania.model.bean.CommentListItem
import com.galvania.model.bean.ReplyListX

class TimeMachCommentAdapter(listener: TimeMachCommentOperationListener) : BaseNodeAdapter() {

    init {

        addFullSpanNodeProvider(TimeMachCommentFirstNodeProvider(listener))
        addFullSpanNodeProvider(TimeMachCommentSecondNodeProvider(listener))

    }

    /**
     * CommentListItem nodes map to type 0 whether or not they have children, and ReplyListX nodes
     * map to 1. Anything else gets -1, which matches neither provider's itemViewType.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        when(node){
            is CommentListItem -> {
                if (node.childNode != null) {
                    Log.i("xiaoyun", "size" + node.childNode!!.size)
                    return 0
                }else{
                    Log.i("xiaoyun", "size" + "为空")
                    return 0
                }
            }
            is ReplyListX -> {
                return 1
            }
            else->{
                return -1
            }
        }
    }

}
