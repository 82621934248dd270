/*
 * On click, builds a confirm popup, stores it in the activity's dialogPop and centres it over
 * wait_receive_rl. A confirming press asks the view model to confirm receipt of the current order
 * by its id.
 */
package com.galvania.ui.me.order

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.galvania.R
import com.galvania.widget.NotifyDialogPopX

/**
 * 确认收货
 */
class ConfirmReceiveListener(private val activity: WaitReceiveActivityX) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.dialogPop = NotifyDialogPopX(activity, "是否确认收货？", "确认收货", "取消收货")
        activity.dialogPop!!.showAtLocation(activity.findViewById<RelativeLayout>(R.id.wait_receive_rl), Gravity.CENTER, 0, 0)
        // Either button dismisses the popup, but only a confirming press calls confirmOrder.
        // orderDetailBean must be non-null at that point.
        activity.dialogPop!!.setOnClickListener { isConfirm ->
            if (isConfirm)
                activity.viewModel.confirmOrder(activity.orderDetailBean!!.orderId.toString())
            activity.dialogPop!!.dismiss()
        }
    }
}
