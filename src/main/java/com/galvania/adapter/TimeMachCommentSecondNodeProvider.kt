/*
 * Binds a reply row for view type 1, with the same avatar, text, like and long-press wiring as the
 * comment row. When the reply targets someone, it also shows that nickname with a tag and colon. A
 * reply-count link asks the listener to load replies by replyId and commentId. Each visibility is
 * set in both branches, so recycled rows never carry another reply's state.
 */
package com.galvania.adapter

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galvania.R
import com.galvania.model.bean.ReplyListX
import com.galvania.tools.MyImageLoader
import com.galvania.tools.clickDelay
import com.galvania.ui.community.TimeMachUserHomeAty

class TimeMachCommentSecondNodeProvider(
    listener: TimeMachCommentOperationListener,
    override val itemViewType: Int = 1,
    override val layoutId: Int = R.layout.item_match_details_comment_second_layout
) :
    BaseNodeProvider() {

    val listener = listener

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val like_img = helper.getView<ImageView>(R.id.like_img)
        val like_num = helper.getView<TextView>(R.id.like_num)
        val reply_tag = helper.getView<TextView>(R.id.reply_tag)
        val author_tag = helper.getView<TextView>(R.id.author_tag)
        val colon = helper.getView<TextView>(R.id.colon)
        Log.i("xiao","这里是否进入")

        // The adapter sends only ReplyListX nodes to type 1, so this cast matches what getItemType
        // routes here.
        item as ReplyListX
        MyImageLoader.get()
            .displayImage(context,item.userAvatar, helper.getView(R.id.head_image))
        helper.getView<View>(R.id.head_image).clickDelay {
            context.startActivity(
                Intent(context, TimeMachUserHomeAty::class.java).putExtra(
                    "userId",
                    item.userId.toString()
                )
            )
        }
        helper.setText(R.id.name, item.userNickname)
            .setText(R.id.content, item.content.toString())
            .setText(R.id.like_num, item.likeNum.toString())
            .setText(R.id.time, item.createDate)
        // Tag, nickname and colon toggle together, so an empty or null replyUserNickname hides all
        // three and leaves no stray colon.
        if (!item.replyUserNickname.isNullOrEmpty()) {
            author_tag.text = item.replyUserNickname
            reply_tag.visibility = View.VISIBLE
            author_tag.visibility = View.VISIBLE
            colon.visibility = View.VISIBLE
        } else {
            reply_tag.visibility = View.GONE
            author_tag.visibility = View.GONE
            colon.visibility = View.GONE
        }

        val reply_num = helper.getView<TextView>(R.id.reply_num)

        // isShowReplyNum decides whether the link appears at all, and isShowMore picks its
        // wording. For example, replyNum 3 with isShowMore false reads 3条回复 >>; otherwise the link
        // shows the fixed show-more label.
        if (item.isShowReplyNum) {
            if(item.isShowMore){
                reply_num.text = "展示更多回复 >>"
            }else{
                reply_num.text = "${item.replyNum}条回复 >>"
            }
            reply_num.visibility = View.VISIBLE
        } else {
            reply_num.visibility = View.GONE
        }

        // The handler is attached even while the link is GONE; a hidden view gets no taps, so it
        // only acts once shown.
        reply_num.clickDelay {
            listener.getReplyList(item.replyId,item.commentId)
        }

        helper.getView<View>(R.id.like_layout).clickDelay {
            listener.likeOperation(item)
        }

        helper.getView<View>(R.id.btn).clickDelay {
            listener.replyOperation(item)
        }

        helper.getView<View>(R.id.btn).setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // The reply's replyId, not its commentId, goes to moreOperation, along with the
                // same type 2 that the comment row uses.
                listener.moreOperation(item.replyId,2,item.content)
                return true
            }
        })

        if (item.replyLikeFlag) {
            like_img.setImageResource(R.mipmap.icons_time_mach_like_s)
            like_num.setTextColor(context.resources.getColor(R.color.color_ff3355))
        } else {
            like_img.setImageResource(R.mipmap.icons_time_mach_like_n)
            like_num.setTextColor(context.resources.getColor(R.color.color_1A1A1A))
        }
    }
}
