package com.galvania.ui.community

import android.content.ClipboardManager
import android.view.Window
import android.widget.EditText
import com.galvania.viewmodel.TimeMachDetailsViewModel

/**
 * What CommentOperationListener needs from the screen whose comment list it serves: the
 * image-text details and the video details screens.
 */
interface TimeMachCommentHost {
    var currentCommentId: Int
    var currentPageReply: Int
    var replyType: Int
    var copyContent: String
    var clipboardManager: ClipboardManager?
    var onPrimaryClipChangedListener: ClipboardManager.OnPrimaryClipChangedListener?
    val viewModel: TimeMachDetailsViewModel

    /**
     * The comment box a reply is written from.
     */
    val commentEditText: EditText

    fun upspringKeyboard(window: Window, edit_text: EditText, hitText: String = "", conmmentId: String = "", replyId: String = "")
}
