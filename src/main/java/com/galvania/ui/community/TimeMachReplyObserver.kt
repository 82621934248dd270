/*
 * Merges each page of replies into aty.commmentItmeList under the matching comment, then passes
 * the whole list back to commentAdapter.
 */
package com.galvania.ui.community

import androidx.lifecycle.Observer
import com.galvania.adapter.TimeMachCommentAdapter
import com.galvania.model.bean.CommentListItem
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ReplyListX
import com.galvania.model.bean.TimeMachReplyLceeBean
import com.galvania.utils.ToastUtil

/**
 * A page of replies goes under the comment it belongs to; only the last reply row then shows the
 * reply count, and every row offers more.
 */
class TimeMachReplyObserver(
        private val aty: TimeMachDetailsAty,
        private val commentAdapter: TimeMachCommentAdapter
) : Observer<Lcee<TimeMachReplyLceeBean>> {
    override fun onChanged(t: Lcee<TimeMachReplyLceeBean>) {
        val data = t.data
        if (data == null) {
            // A failed request shows only the error toast and leaves the list as it was.
            ToastUtil.showShort(t.error)
            return
        }
        val replies = data.replyListBean.list
        if (replies.isNullOrEmpty()) {
            ToastUtil.showShort("没有更多回复了~")
        } else {
            for (node in aty.commmentItmeList) {
                // Comments are matched by commentId, so only the comment these replies belong to
                // gains new children.
                if ((node as CommentListItem).commentId == data.comentId) {
                    node.childNode!!.addAll(replies)
                    for (i in 0 until node.childNode!!.size) {
                        val reply = node.childNode!![i] as ReplyListX
                        // Example: with 3 child replies and replyNum 5, rows 0 and 1 get false and
                        // row 2 gets true. With a replyNum of 1 or null, no row shows the count.
                        // Earlier rows are set back to false, so the last row of the previous page
                        // no longer shows the count.
                        reply.isShowReplyNum = if (i == node.childNode!!.size - 1) (node.replyList?.replyNum ?: 0) > 1 else false
                        reply.commentId = data.comentId
                        reply.isShowMore = true
                    }
                }
            }
        }
        // This runs even when a page comes back empty, so the unchanged list is handed to the
        // adapter again.
        commentAdapter.setList(aty.commmentItmeList)
    }
}
