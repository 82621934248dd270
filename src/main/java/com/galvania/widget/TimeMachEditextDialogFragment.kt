/*
 * Bottom dialog that shows an input layout supplied by an IKeyBoard, focuses its edit field with
 * the keyboard open, and hands the typed text back to that IKeyBoard when the dialog closes.
 * newInstance stores the IKeyBoard in a plain field, not in arguments; onCreateView takes the
 * layout and field from it, onStart sets up the window and focus, and onDismiss reports the text.
 */
package com.galvania.widget

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galvania.listener.IKeyBoard

/**
 * 底部评论输入框：显示 IKeyBoard 给出的布局并弹出软键盘，关闭时把输入的内容交给 IKeyBoard.onDismiss
 */
class TimeMachEditextDialogFragment : DialogFragment() {
    private var keyBoard: IKeyBoard? = null
    private var editText: TimeMachEditext? = null

    companion object {
        @JvmStatic
        fun newInstance(keyBoard: IKeyBoard): TimeMachEditextDialogFragment {
            val fragment = TimeMachEditextDialogFragment()
            fragment.keyBoard = keyBoard
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val board = keyBoard
        if (board == null) {
            // 重建后没有输入框来源，直接关闭
            dismissAllowingStateLoss()
            return null
        }
        val root = board.root
        (root.parent as? ViewGroup)?.removeView(root)
        editText = board.editTextView
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Asks for the keyboard to show whenever the dialog is visible and resizes the window
            // so the input sits above it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        editText?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // Moves the cursor to the end of any existing text.
            text?.let { setSelection(it.length) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports an empty string when there is no field or no text; when the dialog was closed
        // early because keyBoard was null, nothing is reported.
        keyBoard?.onDismiss(editText?.text?.toString() ?: "")
    }
}
