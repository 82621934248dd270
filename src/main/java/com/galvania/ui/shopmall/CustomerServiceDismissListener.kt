/*
 * Restores the activity window's alpha to 1 when the customer-service popup closes, undoing the
 * 0.5 dimming set by CustomerServiceAction.
 */
package com.galvania.ui.shopmall

import android.view.WindowManager
import android.widget.PopupWindow

internal class CustomerServiceDismissListener(private val owner: CustomerServiceAction) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        //窗口透明度恢复为1
        val params = owner.activity.window.attributes
        params.alpha = 1f
        owner.activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        owner.activity.window.attributes = params
    }
}
