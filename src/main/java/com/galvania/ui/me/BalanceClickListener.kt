/*
 * Handles a tap on the balance entry: it reads the balance and frozen amount from the fragment's
 * user info, then opens the balance screen with both amounts and type 1 when the fragment's status
 * is 1, or else shows a dialog that offers to open the real-name screen.
 */
package com.galvania.ui.me

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import com.galvania.ui.me.balance.BalanceActivity
import com.galvania.ui.me.set.RealNameActivityX
import com.galvania.utils.DialogUtils

class BalanceClickListener(
    private val clicks: NewMeFragmentClicks
) : View.OnClickListener {
    override fun onClick(view: View) {
        // No user info, a missing balance or any exception while converting it gives 0.0, so the
        // tap still proceeds.
        val balance = try {
            clicks.fragment.getUserInfoBean()?.balance?.toDouble() ?: 0.0
        } catch (_: Exception) {
            0.0
        }
        val frezenBalance = try {
            clicks.fragment.getUserInfoBean()?.frozenAmount ?: 0.0
        } catch (_: Exception) {
            0.0
        }
        // Any status other than 1 shows the dialog instead of the balance screen.
        if (clicks.fragment.status == 1) {
            clicks.fragment.startActivity(
                Intent(clicks.fragment.mContext, BalanceActivity::class.java)
                    .putExtra("balance", balance)
                    .putExtra("frezenBalance", frezenBalance)
                    .putExtra("type", 1)
            )
        } else {
            DialogUtils.showDialog(
                clicks.fragment.mContext,
                "温馨提示",
                "用户未实名，暂不能使用！",
                "去实名",
                DialogInterface.OnClickListener { _, _ ->
                    clicks.fragment.startActivity(
                        Intent(clicks.fragment.mContext, RealNameActivityX::class.java)
                    )
                },
                "取消",
                null
            )
        }
    }
}
