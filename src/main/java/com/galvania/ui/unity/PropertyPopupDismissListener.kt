/*
 * When the property popup held by PropertyPopupHost closes, it restores the activity window to
 * full opacity and adds FLAG_DIM_BEHIND.
 */
package com.galvania.ui.unity

import android.view.WindowManager
import android.widget.PopupWindow

class PropertyPopupDismissListener(private val host: PropertyPopupHost) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val lp: WindowManager.LayoutParams? = host.aty.window.attributes
        // The ?. skips the alpha change when attributes is null.
        lp?.alpha = 1f
        host.aty.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        host.aty.window.attributes = lp
    }

}
