/*
 * Shows the customer-service popup at the bottom of parent_layout with the window dimmed. If the
 * activity holds no popup yet, it shows a network-error toast instead.
 * CustomerServiceDismissListener undoes the dimming when the popup closes.
 */
package com.galvania.ui.shopmall

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.galvania.R
import com.galvania.utils.ToastUtil

internal class CustomerServiceAction(val activity: GoodsDetailMallActivity) : () -> Unit {
    override fun invoke() {
        if (activity.customerServicePopu != null) {
            activity.customerServicePopu?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // The dismiss listener is set before the popup is shown, so the 0.5 alpha applied
                // below goes back to 1 whenever the popup closes.
                setOnDismissListener(CustomerServiceDismissListener(this@CustomerServiceAction))

                //背景变暗
                activity.window.attributes =
                    activity.window.attributes.apply { alpha = 0.5f }

                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isFocusable = true
                update()

                //弹出窗显示的位置
                showAtLocation(activity.findViewById<RelativeLayout>(R.id.parent_layout), Gravity.BOTTOM, 0, 0)
            }

        } else{
            ToastUtil.showShort(activity, "网络错误，请稍后重试~")
        }
    }

}
