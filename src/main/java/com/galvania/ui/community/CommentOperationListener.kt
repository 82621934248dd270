/*
 * Handles the actions a user can take on comments and replies: loading more replies, liking,
 * opening the reply keyboard, and a copy/report/cancel bottom sheet. The host must be both an
 * Activity and a TimeMachCommentHost. This class keeps no state of its own. The reply page
 * counter, current comment id, reply type, clipboard manager, clipboard listener and last copied
 * text all live on the host, so they persist across calls and across items. Like and reply choose
 * their branch by checking whether the node is a CommentListItem or a ReplyListX; any other node
 * is ignored.
 */
package com.galvania.ui.community

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.widget.EditText

import com.chad.library.adapter.base.entity.node.BaseNode
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.galvania.R
import com.galvania.adapter.TimeMachCommentOperationListener
import com.galvania.model.bean.CommentListItem
import com.galvania.model.bean.ReplyListX
import com.galvania.utils.ToastUtil

class CommentOperationListener<T>(private val aty:T
,private val window: Window): TimeMachCommentOperationListener where T : Activity, T : TimeMachCommentHost {
    /**
     * Pages replies per comment. Switching to a different comment restarts at page 0, and asking
     * again for the same comment moves on one page. For example, comment 5, then 5, then 7
     * requests pages 0, 1 and 0.
     */
    override fun getReplyList(replyId: Int, commentId: Int) {
        if (aty.currentCommentId!=commentId){
            aty.currentPageReply = 0
            aty.currentCommentId=commentId
        }else{
            aty.currentPageReply+=1
        }
        aty.viewModel.getTimeMachReplyList(aty.currentPageReply,replyId,commentId)
    }

    override fun likeOperation(node: BaseNode) {
        if (node is CommentListItem){
            aty.viewModel.likeOperationComment(node)
        }
        if (node is ReplyListX){
            aty.viewModel.likeOperationReply(node)
        }
    }

    override fun replyOperation(node: BaseNode) {
        if (node is CommentListItem){
            aty.replyType=1
            aty.upspringKeyboard(
                window,
                aty.commentEditText,
                "回复 @${node.userNickname}:",
                "${node.commentId}"
            )
        }
        if (node is ReplyListX){
            aty.replyType=2
            aty.upspringKeyboard(
                window,
                aty.commentEditText,
                "回复 @${node.userNickname}:",
                "${node.commentId}",
                "${node.replyId}")
        }
    }

    override fun moreOperation(targetId: Int, targetType: Int, content: String) {
        // Positions match the order of addItem calls below: 0 is copy, 1 is report, 2 is cancel.
        val listener = QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { sheet, _, position, _ ->

            when (position) {
                0 -> {
                    // Empty content only shows a toast. The sheet is still dismissed after this
                    // branch.
                    if (TextUtils.isEmpty(content)){
                        ToastUtil.showShort(aty,"内容为空，不可复制")
                    }else{
                        // If this text matches the one last recorded as copied, the clipboard is
                        // left untouched and the sheet closes early.
                        if (content==aty.copyContent){
                            ToastUtil.showShort(aty,"评论已经复制")
                            sheet.dismiss()
                            return@OnSheetItemClickListener
                        }
                        // The manager and its change listener are created and registered only once
                        // per host, then reused. The listener shows the success toast and records
                        // copyContent only when the clipboard reports a clip with non-null text in
                        // its first item.
                        if (aty.clipboardManager==null){
                            // 获取剪贴板管理器：
                            aty.clipboardManager = aty.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            aty.onPrimaryClipChangedListener=object : ClipboardManager.OnPrimaryClipChangedListener {
                                override fun onPrimaryClipChanged() { //剪贴板变换时调用的方法
                                    aty.clipboardManager!!.hasPrimaryClip()
                                    aty.clipboardManager!!.primaryClip?.itemCount
                                    if (aty.clipboardManager!!.hasPrimaryClip() && (aty.clipboardManager!!.getPrimaryClip()?.itemCount ?: 0) > 0) {
                                        // 获取数据
                                        val addedText = aty.clipboardManager!!.getPrimaryClip()!!.getItemAt(0).text
                                        if (null != addedText) {
                                            ToastUtil.showShort(aty,"复制成功")
                                            aty.copyContent=addedText.toString()
                                        }
                                    }
                                }
                            }

                            aty.clipboardManager!!.addPrimaryClipChangedListener(aty.onPrimaryClipChangedListener) //注册剪贴板变换回调
                        }
                        // The clip has no label. Setting it fires the listener above, which
                        // updates copyContent.
                        val clipdata = ClipData.newPlainText(null, content)
                        aty.clipboardManager!!.setPrimaryClip(clipdata)
                    }
                     sheet.dismiss()
                }

                1 -> {
                    // The report screen reads these two extras, and falls back to 0 if either is
                    // absent.
                    aty.startActivity(
                        Intent(aty, TimeMachReportAty::class.java)
                            .putExtra("targetId", targetId)
                            .putExtra("targetType", targetType)
                    )
                    Log.i("xiao","选择的id$targetId")
                    sheet.dismiss()
                }

                2 -> sheet.dismiss()
            }
        }

        QMUIBottomSheet.BottomListSheetBuilder(aty)
            .addItem("复制")
            .addItem("举报")
            .addItem("取消")
            .setGravityCenter(true)
            .setOnSheetItemClickListener(listener)
            .build()?.show()
    }

}
