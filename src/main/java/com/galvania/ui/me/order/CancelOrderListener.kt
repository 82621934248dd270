/*
 * On click, builds a confirm popup, stores it in the activity's dialogPop and centres it over
 * wait_receive_rl. A confirming press asks the activity's view model to cancel the current order
 * by its id.
 */
package com.galvania.ui.me.order

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.galvania.R
import com.galvania.widget.NotifyDialogPopX

/**
 * 取消订单
 */
class CancelOrderListener(private val activity: WaitReceiveActivityX) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.dialogPop = NotifyDialogPopX(activity, "要不要再考虑下，好商品不等人哦", "确认取消", "再考虑下")
        activity.dialogPop!!.showAtLocation(activity.findViewById<RelativeLayout>(R.id.wait_receive_rl), Gravity.CENTER, 0, 0)
        // Either button dismisses the popup, but only a confirming press cancels. orderDetailBean
        // must be loaded by then, or the !! throws.
        activity.dialogPop!!.setOnClickListener { isConfirm ->
            if (isConfirm)
                activity.viewModel.cancelOrder(activity.orderDetailBean!!.orderId.toString())
            activity.dialogPop!!.dismiss()
        }
    }
}
