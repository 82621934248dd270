/*
 * Opens UnityResultAty with source set to 1 and the current order's id as a string, so
 * orderDetailBean must be non-null when invoked.
 */
package com.galvania.ui.me.order

import android.content.Intent
import com.galvania.ui.unity.UnityResultAty

/**
 * 打开拼团结果页面
 */
class OpenUnityResultAction(private val activity: WaitReceiveActivityX) : () -> Unit{
    override fun invoke() {
        activity.startActivity(Intent(activity, UnityResultAty::class.java)
                .putExtra("source", 1)
                .putExtra("orderId",activity.orderDetailBean!!.orderId.toString()))
    }
}
