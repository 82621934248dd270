/*
 * Connects a keyboard popup view to the screen's comment EditText through IKeyBoard.
 * getEditTextView prepares the popup's own field. onDismiss hides the soft keyboard and copies the
 * popup text back to the original field. If the hint is exactly empty, the popup opens with the
 * original field's trimmed text; otherwise the hint is set.
 */
package com.galvania.ui.community

import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText

import com.galvania.R
import com.galvania.listener.IKeyBoard
import com.galvania.widget.TimeMachEditext

class UpspringKeyboardListener(
    private val v: View,
    private val window: Window,
    private val edit_text: EditText,
    private val hitText: String?
) : IKeyBoard {
    override fun getRoot(): View {
        return v
    }

    override fun onDismiss(content: String) {
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        edit_text.setText(content)
    }

    override fun getEditTextView(): TimeMachEditext {
        val editext = v.findViewById<TimeMachEditext>(R.id.edit_text)
        if (hitText == "") {
             editext.setText(edit_text.text.trim());
        } else {
            editext.setHint(hitText)
        }
        return editext
    }

}
