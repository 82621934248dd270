/*
 * Runs a withdrawal screen: the available profit comes in as a string intent extra, the user types
 * an amount or fills in the whole profit, and the withdraw button is enabled only for amounts
 * above zero and not above that profit. Pressing the button parses the text again and passes the
 * amount to TakeMoneyViewModel. Its takes LiveData, observed before any click can start a request,
 * drives the loading indicator and the outcome: success closes the screen, code 100012 opens a
 * dialog leading to RelevanceActivity, and any other result shows the error text.
 */
package com.galvania.ui.setupshop

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Status
import com.galvania.ui.me.set.RelevanceActivity
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.TakeMoneyViewModel
import com.galvania.widget.CommMestTipDialog
import kotlinx.android.synthetic.main.activity_take_money.*

class TakeMoneyActivity : NewBaseActivity() {

    // Assigned in onCreate before any listener that uses it is registered.
    private lateinit var viewModel: TakeMoneyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_take_money)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        viewModel = ViewModelProviders.of(this).get(TakeMoneyViewModel::class.java)
        viewModel!!.mContext = this
        // No catch surrounds this parse, so a missing or non-numeric extra makes onCreate throw.
        // For example, "10" becomes 10.0 and is shown as ￥10.0.
        val takeProfit = java.lang.Double.parseDouble(intent.getStringExtra("takeProfit"))
        money!!.text = "￥$takeProfit"
        viewModel!!.takes.observe(this,
            Observer { stringLcee ->
                if (stringLcee!!.status === Status.Loading) {
                    // Only the Loading status shows the spinner; every other status dismisses it
                    // and then picks a branch, checking data before code.
                    showLoading()
                } else {
                    dismissLoading()
                    // Non-null data counts as success whatever code is set.
                    if (stringLcee!!.data != null) {
                        ToastUtil.showShort(this, "提现成功~")
                        finish()
                    } else if (stringLcee!!.code != null && stringLcee!!.code == 100012) {
                        /**
                         * 如果没有绑定微信跳转到绑定微信界面
                         */
                        val dialog = CommMestTipDialog(this@TakeMoneyActivity)
                        dialog.setTitle("温馨提示").setDescribe("当前操作需要绑定微信号，前往绑定微信")
                            .setmListener(object : CommMestTipDialog.ConfirmListener {
                                override fun onClickConfirm() {
                                    // This screen stays open behind the binding screen, so the
                                    // user can return and retry.
                                    startActivity(Intent(this@TakeMoneyActivity, RelevanceActivity::class.java))
                                    dialog.dismiss()
                                }
                            }).show()
                    } else {
                        ToastUtil.showShort(this, stringLcee!!.error)
                    }

                }
            })
        /**
         * 全提
         */
        all_put!!.setOnClickListener {
            // Setting the text fires afterTextChanged, which enables the button because an amount
            // equal to the profit passes. With a profit of zero or less, the click does nothing.
            if (takeProfit > 0) {
                price_input!!.setText(takeProfit.toString())
            }
        }
        /**
         * 输入框监听
         */
        price_input!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Empty text disables the button and hides the tip without trying to parse.
                if (TextUtils.isEmpty(price_input!!.text.toString())) {
                    take_money_btn!!.isEnabled = false
                    take_money_btn!!.background = getDrawable(R.drawable.bg_gray_coner_15_red)
                    take_money_btn!!.setTextColor(resources.getColor(R.color.gray))
                    tip_mess!!.visibility = View.GONE
                } else {
                    try {
                        // With a profit of 50, "60" shows the tip and disables the button, "0"
                        // hides the tip and disables it, and "50" enables it. Text that does not
                        // parse only shows the toast and leaves the button as it was.
                        var take_money = java.lang.Double.parseDouble(price_input!!.text.toString())
                        // Equal amounts pass, so the whole profit can be withdrawn; a larger
                        // amount or one not above zero disables the button.
                        if (take_money <= 0 || take_money > takeProfit) {//如果提现大于收益
                            //如果收益不够
                            tip_mess!!.visibility = if (take_money > takeProfit) View.VISIBLE else View.GONE
                            take_money_btn!!.isEnabled = false
                            take_money_btn!!.background = getDrawable(R.drawable.bg_gray_coner_15_red)
                            take_money_btn!!.setTextColor(resources.getColor(R.color.gray))
                        } else {
                            //如果收益足够
                            tip_mess!!.visibility = View.GONE
                            take_money_btn!!.isEnabled = true
                            take_money_btn!!.background = getDrawable(R.drawable.bg_red_coner_15_red)
                            take_money_btn!!.setTextColor(resources.getColor(R.color.color_white))
                        }
                    } catch (e: Exception) {
                        ToastUtil.showShort(this@TakeMoneyActivity, "请填写正确金额")
                    }

                }
            }
        })
        /**
         * 提现
         */
        take_money_btn!!.setOnClickListener {
            try {
                // The amount is read from the field at click time, not from the last value the
                // watcher checked.
                var take_money = java.lang.Double.parseDouble(price_input!!.text.toString())
                // The result comes back through the takes observer set up above, not as a return
                // value.
                viewModel!!.takeMoney(take_money)
            } catch (e: Exception) {
                ToastUtil.showShort(this@TakeMoneyActivity, "请填写正确金额")
            }
        }
    }


}
