/*
 * When the customer-service popup closes, it restores the window alpha that ServicePopupAction
 * lowered to 0.5 back to 1, and adds FLAG_DIM_BEHIND.
 */
package com.galvania.ui.unity

import android.view.WindowManager
import android.widget.PopupWindow

class ServicePopupDismissListener(private val action: ServicePopupAction) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val lp = action.aty.window.attributes
        lp.alpha = 1f
        action.aty.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        action.aty.window.attributes = lp
    }

}
