/*
 * When the parameter popup closes, it restores the activity window's alpha to 1 after
 * ParamObserver lowered it to 0.5, and adds FLAG_DIM_BEHIND.
 */
package com.galvania.ui.unity

import android.view.WindowManager
import android.widget.PopupWindow

class ParamPopupDismissListener(private val observer: ParamObserver) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val lp = observer.aty.window.attributes
        lp.alpha = 1f
        observer.aty.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        observer.aty.window.attributes = lp
    }
}
