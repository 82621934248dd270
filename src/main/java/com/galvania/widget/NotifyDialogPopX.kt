/*
 * A full-screen popup that shows a message with up to two buttons and reports the user's choice
 * through one Boolean callback. The right button passes true and the left passes false. Each
 * button is hidden when its label is null or empty. The callback is optional: clicks before
 * setOnClickListener is called are ignored.
 */
package com.galvania.widget

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galvania.R

class NotifyDialogPopX
constructor(
        context: Context?,
        // dialog内容
        info: String?,
        // 确定按钮
        positiveInfo: String?,
        // 取消按钮
        negativeInfo: String?
    ) : PopupWindow(context){
    // Holds the caller's callback; it stays uninitialized until setOnClickListener runs, and each
    // click checks for that.
    private lateinit var onClick: (Boolean) -> Unit

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_notify_dialog, null)
        contentView = view
        // Both sizes match the parent, so the translucent background below covers the whole screen
        // behind the dialog.
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
        // The context must be non-null here; the !! throws NullPointerException otherwise.
        setBackgroundDrawable(ContextCompat.getDrawable(context!!, R.color.black0_4))
        val notifyInfo = view.findViewById<TextView>(R.id.notify_info)
        val dialogBtnLeft = view.findViewById<TextView>(R.id.dialog_btn_left)
        val dialogBtn = view.findViewById<TextView>(R.id.dialog_btn_right)

        notifyInfo.text = info
        dialogBtn.text = positiveInfo
        dialogBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The isInitialized check keeps a click from throwing when no callback has been
                // set yet.
                if (this@NotifyDialogPopX::onClick.isInitialized) {
                    this@NotifyDialogPopX.onClick.invoke(true)
                }
            }

        })
        // A null or empty positiveInfo hides this button, leaving only the left one, for example.
        dialogBtn.visibility = if (TextUtils.isEmpty(positiveInfo)) View.GONE else View.VISIBLE
        dialogBtnLeft.text = negativeInfo
        dialogBtnLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (this@NotifyDialogPopX::onClick.isInitialized) {
                    this@NotifyDialogPopX.onClick.invoke(false)
                }
            }

        })
        dialogBtnLeft.visibility = if (TextUtils.isEmpty(negativeInfo)) View.GONE else View.VISIBLE
    }

    fun setOnClickListener(onClick: (Boolean) -> Unit){
        this.onClick = onClick
    }
}
