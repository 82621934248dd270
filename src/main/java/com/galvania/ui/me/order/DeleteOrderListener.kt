/*
 * On click, builds a yes/no popup, stores it in the activity's dialogPop and centres it over
 * wait_receive_rl. A yes asks the view model to delete the current order.
 */
package com.galvania.ui.me.order

import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import com.galvania.R
import com.galvania.widget.NotifyDialogPopX

/**
 * 删除订单
 */
class DeleteOrderListener(private val activity: WaitReceiveActivityX) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.dialogPop = NotifyDialogPopX(activity, "确定删除该订单？", "是", "否")
        activity.dialogPop!!.showAtLocation(activity.findViewById<RelativeLayout>(R.id.wait_receive_rl), Gravity.CENTER, 0, 0)
        activity.dialogPop!!.setOnClickListener { isConfirm ->
            if (isConfirm)
                // Deletion is keyed by orderNum, whereas cancel and confirm pass orderId converted
                // to a string.
                activity.viewModel.deleteOrder(activity.orderDetailBean!!.orderNum)
            activity.dialogPop!!.dismiss()
        }
    }
}
