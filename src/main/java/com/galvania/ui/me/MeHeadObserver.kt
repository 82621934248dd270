/*
 * Fills the head of the me page from community info updates and ignores updates without data. It
 * sets the attention, fan and like counts and the unread-like and unread-comment badges, then
 * wires a click handler on each head block. Those handlers open the follow and fan lists, the
 * received likes and comments screens, the message screen, or a dialog about the like count. The
 * handlers are set again on every update, and each one reads the data of the update that set it.
 */
package com.galvania.ui.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galvania.R
import com.galvania.model.bean.CommunityMyInfo
import com.galvania.model.bean.Lcee
import com.galvania.tools.clickDelay
import com.galvania.ui.community.AttentionAndFansListAty
import com.galvania.ui.community.ReceiveCommentAty
import com.galvania.ui.community.ReceiveLikeAty
import com.galvania.ui.me.msg.MsgActivity
import com.galvania.utils.SPutils
import com.galvania.widget.CommSimpleMestTipDialog

class MeHeadObserver(val fragment: NewMeFragment) : Observer<Lcee<CommunityMyInfo>> {
    override fun onChanged(it: Lcee<CommunityMyInfo>) {
        if (it.data != null) {
            // NewMeFragment registers this observer on the view lifecycle only after mRootview is
            // inflated, so the non-null assertion holds while updates arrive.
            val head = fragment.mRootview!!.findViewById<View>(R.id.head_view)
            val attentionNumText = head.findViewById<TextView>(R.id.attention_num)
            val fansNumText = head.findViewById<TextView>(R.id.fans_num)
            val praise = head.findViewById<TextView>(R.id.praise_num)
            val likeNew = head.findViewById<TextView>(R.id.like_receive_new)
            // Badges are only made visible here and are hidden by the like and comment click
            // handlers below. An update with a zero count therefore leaves an already shown badge
            // in place.
            if (it.data!!.unReadLikeNum > 0) {// 收到的喜欢有新的
                likeNew.text = it.data!!.unReadLikeNum.toString()
                likeNew.visibility = View.VISIBLE
            }
            val commentNew = head.findViewById<TextView>(R.id.comment_new)
            if (it.data!!.unReadCommentNum > 0) {// 评论有新的
                commentNew.text = it.data!!.unReadCommentNum.toString()
                commentNew.visibility = View.VISIBLE
            }
            attentionNumText.text = it.data!!.regardNum.toString()
            fansNumText.text = it.data!!.fansNum.toString()
            praise.text = it.data!!.likeNum.toString()
            val attention = head.findViewById<View>(R.id.attention_layout)

            // The attention block delegates to OpenAttentionListAction, built with this observer.
            attention.clickDelay(OpenAttentionListAction(this))
            val fansLayout = head.findViewById<View>(R.id.fans_layout)
            fansLayout.clickDelay {
                // The fan list gets userInfoBean's id when that is loaded, otherwise the stored
                // userId parsed to Int, with type 1. A stored "42" gives 42, and the default empty
                // string gives 0.
                val userId = SPutils.get(fragment.context, "userId", "").toString()
                fragment.context?.startActivity(
                    Intent(fragment.context, AttentionAndFansListAty::class.java)
                        .putExtra("userId", fragment.userInfoBean?.id ?: (if (userId == "") "0" else userId).toInt())
                        .putExtra("type", 1)
                )
            }
            val praiseLayout = head.findViewById<View>(R.id.praise_layout)
            praiseLayout.clickDelay {
                val dialog = CommSimpleMestTipDialog(fragment.requireContext())
                // A non-zero likeNum gets a dialog stating the count, and zero gets a different
                // title and text. In both cases the confirm button only dismisses the dialog.
                if (it.data!!.likeNum != 0) {
                    dialog.setTitle("恭喜你")
                        .setDescribe("收到了" + it.data!!.likeNum + "个喜欢")
                        .setmListener(object : CommSimpleMestTipDialog.ConfirmListener {
                            override fun onClickConfirm() {
                                dialog.dismiss()
                            }
                        })
                } else {
                    dialog.setTitle("不要气馁")
                        .setDescribe("目前还没有收到任何喜欢")
                        .setmListener(object : CommSimpleMestTipDialog.ConfirmListener {
                            override fun onClickConfirm() {
                                dialog.dismiss()
                            }
                        })
                }
                dialog.show()
            }
            val like = head.findViewById<View>(R.id.like_receive_layout)
            like.clickDelay {
                // The count is updated through the view model and the badge is hidden locally,
                // then ReceiveLikeAty opens with an empty bundle.
                fragment.mViewmodel.updateLikeNum()
                head.findViewById<TextView>(R.id.like_receive_new).visibility = View.GONE
                val bundle = Bundle()
                fragment.context?.startActivity(
                    Intent(fragment.context, ReceiveLikeAty::class.java).putExtras(bundle)
                )
            }
            val comment = head.findViewById<View>(R.id.comment_layout)
            comment.clickDelay {
                // Same sequence for comments: updateCommentNum, hide the comment badge, then open
                // ReceiveCommentAty.
                fragment.mViewmodel.updateCommentNum()
                head.findViewById<TextView>(R.id.comment_new).visibility = View.GONE
                val bundle = Bundle()
                fragment.context?.startActivity(
                    Intent(fragment.context, ReceiveCommentAty::class.java).putExtras(bundle)
                )
            }
            val message = head.findViewById<View>(R.id.message_layout_new)
            message.clickDelay {
                // This handler goes through fragment.startActivity with mContext, whereas the
                // handlers above call startActivity on fragment.context, which does nothing when
                // that context is null.
                fragment.startActivity(
                    Intent(
                        fragment.mContext,
                        MsgActivity::class.java
                    )
                )
            }
        }
    }
}
