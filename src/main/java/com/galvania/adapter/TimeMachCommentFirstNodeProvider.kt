/*
 * Binds a top-level comment row for view type 0: avatar, name, text, like count and time, plus a
 * liked or unliked icon and count colour. Tapping the avatar opens that user's home screen. Taps
 * on the like area, and taps and long presses on the row button, go to the shared listener. The
 * provider keeps no state besides that listener.
 */
package com.galvania.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.CommentListItem
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.community.TimeMachUserHomeAty

class TimeMachCommentFirstNodeProvider(
    listener: TimeMachCommentOperationListener,
    override val itemViewType: Int = 0,
    override val layoutId: Int = R.layout.item_match_details_comment_first_layout
) :
    BaseNodeProvider() {
    val listener = listener
    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val likeImg = helper.getView<ImageView>(R.id.like_img)
        val likeNum = helper.getView<TextView>(R.id.like_num)
        // The cast holds because the adapter routes only CommentListItem nodes to type 0.
        item as CommentListItem
        MyImageLoader.get()
            .displayImage(context,item.userAvatar, helper.getView(R.id.head_image))
        helper.getView<View>(R.id.head_image).clickDelay {
            context.startActivity(Intent(context,TimeMachUserHomeAty::class.java).putExtra("userId",item.userId.toString()))
        }
        helper.setText(R.id.name, item.userNickname)
            .setText(R.id.content, item.content)
            .setText(R.id.like_num, item.likeNum.toString())
            .setText(R.id.time, item.createDate)
        helper.getView<View>(R.id.like_layout).clickDelay {
            listener.likeOperation(item)
        }
        helper.getView<View>(R.id.btn).clickDelay {
            listener.replyOperation(item)
        }
        // Returning true consumes the long press, so the normal click on the same button does not
        // also fire. The type value 2 is the same one the reply row passes.
        helper.getView<View>(R.id.btn).setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                listener.moreOperation(item.commentId, 2, item.content)
                return true
            }
        })
        // Icon and colour are set in both branches, so a recycled row never keeps the previous
        // comment's like state.
        if (item.commentLikeFlag) {
            likeImg.setImageResource(R.mipmap.icons_time_mach_like_s)
            likeNum.setTextColor(context.resources.getColor(R.color.color_ff3355))
        } else {
            likeImg.setImageResource(R.mipmap.icons_time_mach_like_n)
            likeNum.setTextColor(context.resources.getColor(R.color.color_1A1A1A))
        }
    }

}
