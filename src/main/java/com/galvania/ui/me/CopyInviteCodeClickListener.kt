package com.galvania.ui.me

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.galvania.R
import com.galvania.utils.ToastUtil

/**
 * Copies the invitation code shown in the head view to the system clipboard. An empty code or
 * one equal to the last recorded copy only shows a toast.
 */
internal class CopyInviteCodeClickListener(
    private val observer: MeUserInfoObserver,
    private val head: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        val invitation_code_tv: TextView = head.findViewById(R.id.Invitation_code)
        val copyInviteCode = invitation_code_tv!!.text.toString()
        if (TextUtils.isEmpty(copyInviteCode)) {
            ToastUtil.showShort(observer.fragment!!.context, "邀请码为空，不可复制")
        } else if (copyInviteCode == observer.fragment!!.copyInvitationCode) {
            // copyInvitationCode is set only by the clip listener below, so this compares against
            // text that actually reached the clipboard.
            ToastUtil.showShort(observer.fragment!!.context, "邀请码已经复制")
            return
        } else {
            // The manager and its listener are created on the first copy only. Later clicks reuse
            // them, so the listener is never registered twice.
            if (observer.fragment.clipboardManager == null) {
                observer.fragment.clipboardManager = observer.fragment!!.requireContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                observer.fragment!!.onPrimaryClipChangedListener =
                    object : android.content.ClipboardManager.OnPrimaryClipChangedListener {
                        override fun onPrimaryClipChanged() {
                            // Presence and item count are checked before getItemAt(0), which would
                            // throw on an empty clip.
                            observer.fragment!!.copyInvitationCode = null
                            if ((observer.fragment.clipboardManager!!.hasPrimaryClip()) &&
                                (observer.fragment.clipboardManager!!.primaryClip!!.itemCount > 0)) {
                                val addedText: CharSequence? =
                                    observer.fragment.clipboardManager!!.primaryClip!!.getItemAt(0)
                                        .getText()
                                addedText?.takeIf { it.toString() == invitation_code_tv.text.toString() }?.let {
                                    ToastUtil.showShort(
                                        observer.fragment!!.context,
                                        "邀请码复制成功"
                                    )
                                    // The listener fires for any primary clip change while
                                    // registered; only a clip matching the shown code is
                                    // recorded, and any other clip clears the record so the
                                    // next tap copies the code again.
                                    observer.fragment!!.copyInvitationCode = it.toString()
                                }
                            }
                        }
                    }
                observer.fragment.clipboardManager!!.addPrimaryClipChangedListener(observer.fragment!!.onPrimaryClipChangedListener)
            }
            // The label is null and only the text is read back. Setting the clip fires the
            // listener above, which shows the success toast.
            val clipData: ClipData = ClipData.newPlainText(null, copyInviteCode)
            observer.fragment.clipboardManager!!.setPrimaryClip(clipData)
        }
    }
}
