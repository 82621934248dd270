/*
 * Undoes ParamObserver's dimming when the parameter popup closes. It sets the window alpha back to
 * 1 and reassigns the attributes so the change takes effect.
 */
package com.galvania.ui.shopmall

import android.view.WindowManager
import android.widget.PopupWindow

/**
 * 参数列表的弹窗销毁监听类
 * 还原透明度。
 */
internal class ParamPopupDismissListener(private val owner: ParamObserver) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        //窗口恢复透明
        val params = owner.activity.window.attributes
        params.apply {
            alpha = 1f
        }
        owner.activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        owner.activity.window.attributes = params
    }
}
