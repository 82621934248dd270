/*
 * Shows a wallet balance screen. It wires the buttons, then requests withdrawal details for the
 * "type" extra (default 1) and fills three views with the withdrawable, frozen and summed amounts.
 * The same "type" is forwarded to the withdrawal screen. It also decides whether billing details
 * open as personal (anything but 2) and whether the recharge button shows (only 1).
 */
package com.galvania.ui.me.balance

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.bean.GetCashBean
import com.galvania.databinding.ActivityBalanceBinding
import com.galvania.net.NetCallbackBase
import com.galvania.net.NetService
import com.galvania.ui.me.makeup.MakeUpBillingDetailsAty
import java.math.BigDecimal

class BalanceActivity : NewBaseActivity() {
    /**
     * Last amounts read from the server, kept as decimal strings. They stay "0.00" until a
     * response parses and are reset to it when parsing fails.
     */
    private var amount = "0.00"
    private var frozenAmount = "0.00"
    private var totalAmount = "0.00"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val balanceBinding =
            DataBindingUtil.setContentView<ActivityBalanceBinding>(this, R.layout.activity_balance)
        balanceBinding.balanceBack.setOnClickListener { finish() }
        balanceBinding.balanceBtn.setOnClickListener {
            startActivityForResult(Intent(this, BalanceTakeMoneyActivity::class.java)
                .putExtra("type", intent.getIntExtra("type", 1).toString()), 100)
        }
        balanceBinding.balanceDetail.setOnClickListener {
            startActivity(Intent(this, MakeUpBillingDetailsAty::class.java).putExtra("isPersonal", intent.getIntExtra("type", 1) != 2))
        }
        balanceBinding.rechargeBtn.visibility  = if (intent.getIntExtra("type", 1) == 1) View.VISIBLE else View.GONE
        balanceBinding.rechargeBtn.setOnClickListener {
            startActivity(Intent(this, RechargeActivity::class.java))
        }
        initData(balanceBinding)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK closes this screen, whatever the request code, so a successful return from
        // the withdrawal screen (launched with code 100) ends here too.
        if (resultCode == RESULT_OK) {
            finish()
        }
    }

    /**
     * Sends one GET with the auth token and the "type" extra. When isSuccess is false nothing
     * changes, and the views keep their current text.
     */
    private fun initData(balanceBinding: ActivityBalanceBinding) {
        NetService.create(this)
            .get()
            .addUrl("https://api.shop.example/app/withdrawal/detail")
            .addHeaderToken()
            .addParam("type", intent.getIntExtra("type", 1))
            .execute(object : NetCallbackBase<GetCashBean>() {
                public override fun onResult(
                    isSuccess: Boolean,
                    errorMsg: String?,
                    response: GetCashBean
                ) {
                    super.onResult(isSuccess, errorMsg, response)
                    super.onResult(isSuccess, errorMsg, response)
                    if (isSuccess) {
                        // BigDecimal throws NumberFormatException on a string it cannot parse,
                        // which lands in the catch. The fields return to "0.00", but the text
                        // views are not updated, so they keep what they showed before.
                        try {
                            amount =
                                response.amount
                            frozenAmount =
                                response.frozenAmount
                            // The total is the exact sum truncated, not rounded, to two decimals:
                            // "12.345" plus "1.2" gives 13.545, shown as "13.54".
                            totalAmount =
                                BigDecimal(amount)
                                    .add(BigDecimal(frozenAmount))
                                    .setScale(2, BigDecimal.ROUND_DOWN).toString()
                            Log.i(
                                "dev",
                                "amount:$amount" + "----frozenAmount:" + frozenAmount + "----amountD:" + BigDecimal(amount) + "frozenAmountD:" + BigDecimal(frozenAmount) + "结果：" + BigDecimal(
                                    amount
                                )
                                    .add(BigDecimal(frozenAmount)) + "转换结果：$totalAmount"
                            )
                            balanceBinding.balance.text = totalAmount
                            // The two smaller views show the server strings unchanged, so they may
                            // carry more or fewer decimals than the total.
                            balanceBinding.balanceCanGet.text = amount
                            balanceBinding.balanceCanNotGet.text = frozenAmount
                        } catch (e: Exception) {
                            amount = "0.00"
                            frozenAmount = "0.00"
                            totalAmount = "0.00"
                        }
                    }
                }
            }, GetCashBean::class.java)
    }
}
