/*
 * Shows the activity's prebuilt customer-service popup at the bottom of parent_layout with the
 * window dimmed. If the popup has not been created, it shows a short network-error toast instead.
 * It is invoked as a no-argument function, and ServicePopupDismissListener undoes the dimming.
 */
package com.galvania.ui.unity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.galvania.R
import com.galvania.utils.ToastUtil

class ServicePopupAction(val aty: UnityGoodesDetailsAty) : Function0<Unit> {
    override fun invoke() {
        if (aty.customerServicePopu != null) {
            aty.customerServicePopu?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // A new dismiss listener is attached each time the popup is shown.
                setOnDismissListener(ServicePopupDismissListener(this@ServicePopupAction))
                // Alpha 0.5 dims the whole activity window while the popup is up; assigning
                // attributes back applies it.
                val lp = aty.window.attributes
                lp.alpha = 0.5f
                aty.window.attributes = lp
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isFocusable = true
                update()
                showAtLocation(aty.findViewById<View>(R.id.parent_layout), Gravity.BOTTOM, 0, 0)
            }

        } else {
            ToastUtil.showShort(aty, "网络错误，请稍后重试~")

        }
    }

}
