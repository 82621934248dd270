/*
 * Links a phone number to an account, using identity values passed in the launching intent. The
 * user types a number and an SMS code, and the view model sends the request. The activity watches
 * three view-model results: code sent, plain bind done and WeChat bind done. A successful bind
 * posts a WXEvevt on EventBus and closes the screen. A sent code starts a 60-second countdown on
 * the send button, and isCountingDown lets the phone-number watcher know not to re-enable that
 * button while it runs.
 */
package com.galvania.ui.comm

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.ViewModelProviders

import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.event.WXEvevt
import com.galvania.tools.clickDelay
import com.galvania.utils.AppUtils
import com.galvania.utils.RequestErrorUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.BindViewModel

import kotlinx.android.synthetic.main.activity_bindnobile_layout_x.*

import org.greenrobot.eventbus.EventBus

class BindMobileAtyX : NewBaseActivity() {
    private var uuid: String? = null
    private var openId: String? = null
    private var name: String? = null
    private var nikeName: String? = null
    private var headimgurl: String? = null
    private var type: Int = 0
    var timer: CountDownTimer? = null
    /**
     * Set true in updateCodeUi and back to false only in the timer's onFinish, so edits to the
     * number during the countdown leave send_code disabled.
     */
    private var isCountingDown = false

    private lateinit var viewModel: BindViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bindnobile_layout_x)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // Obtained before the observers below are attached, since they all read its LiveData.
        viewModel = ViewModelProviders.of(this).get(BindViewModel::class.java)
        uuid = intent.getStringExtra("uuid")
        openId = intent.getStringExtra("openId")
        name = intent.getStringExtra("name")
        nikeName = intent.getStringExtra("nikeName")
        headimgurl = intent.getStringExtra("headimgurl")
        // Falls back to 0 when the extra is absent; the value is only passed on in the posted
        // events.
        type = intent.getIntExtra("type", 0)
        send_code.setOnClickListener {
            // Ignores rapid repeat taps so one press sends at most one code request.
            if (AppUtils.isFastDoubleClick()) return@setOnClickListener
            val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.hideSoftInputFromWindow(
                it.windowToken,
                0
            )

            // Any non-empty number is sent here; the 11-digit check only exists in the watcher
            // that enables the button.
            if (account.text.length > 0) {
                viewModel.getSmsCode("captcha", account.text.toString())
            } else {
                ToastUtil.showShort(this, "请输入手机号~")
            }
        }
        // A name extra equal to "wechat" selects the path that also sends openId; every other
        // value uses the plain bind.
        btn_login.clickDelay { if ("wechat" == name) bindWeixin() else bind() }
        account_reset.setOnClickListener { account.setText("") }
        code_rest.setOnClickListener { code.setText("") }

        account.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // a full 11-digit number enables sending the code
                if (!TextUtils.isEmpty(s) && s?.length!! >= 11) {
                    // While a countdown runs the send button keeps its disabled grey state even
                    // once 11 digits are present.
                    if (!isCountingDown) {
                        send_code.isEnabled = true
                        send_code.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    }
                    // Login needs both fields, so a number typed after the code enables it, and
                    // typing it before leaves it disabled.
                    if (code.text.toString().isNotEmpty()) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    } else {
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    }
                }
                // Clearing the number hides its reset icon and always disables login, whatever the
                // code field holds.
                if (TextUtils.isEmpty(s)) {
                    account_reset.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                } else {
                    account_reset.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)) {
                    code_rest.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                } else {
                    code_rest.visibility = View.VISIBLE
                    // This only checks that the number is non-empty, so "123" plus code "4"
                    // enables login even though sending a code needed 11 digits.
                    if (account.text.length > 0) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    } else {
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // A non-null data posts the event with uuid, name and type and closes. Otherwise an error
        // message, if present, is only toasted and the screen stays open.
        viewModel.bindAccountBean.observe(this) {
            if (it.data != null) {
                EventBus.getDefault().post(WXEvevt(uuid, name, type))
                finish()
            } else {
                if (it.error != null) {
                    ToastUtil.showShort(this, it.error)
                }
            }
        }
        // Like the plain bind result, but the event also carries openId, nickname and avatar. A
        // failure first passes its code, or 0 when none came back, to RequestErrorUtils.
        viewModel.bindAccountWinxBean.observe(this) {
            if (it.data != null) {
                EventBus.getDefault().post(WXEvevt(uuid, openId, name, type, nikeName, headimgurl))
                ToastUtil.showShort(this, "绑定成功~")
                finish()
            } else {
                if (it.error != null) {
                    RequestErrorUtils.disposeError(this, it.code ?: 0)
                    ToastUtil.showShort(this, it.error)
                }
            }
        }
        // The countdown starts only after the server confirms the code was sent, not when the
        // button is tapped.
        viewModel.smsCode.observe(this) {
            if (it.data != null) {
                updateCodeUi()
                ToastUtil.showShort(this, "发送验证码成功~")
            } else {
                if (it.error != null) {
                    ToastUtil.showShort(this, it.error)
                }
            }
        }
    }

    private fun bind() {
        if (TextUtils.isEmpty(account.text.toString())) {
            ToastUtil.showShort(this, "请输入手机号")
            return
        }
        if (TextUtils.isEmpty(code.text.toString())) {
            ToastUtil.showShort(this, "请输入验证码")
            return
        }
        // Missing uuid or name extras become empty strings here rather than stopping the request.
        viewModel.bindAccount(
            uuid ?: "", name ?: "", account.text.toString(), code.text.toString()
        )
    }

    private fun bindWeixin() {
        if (TextUtils.isEmpty(account.text.toString())) {
            ToastUtil.showShort(this, "请输入手机号")
            return
        }
        if (TextUtils.isEmpty(code.text.toString())) {
            ToastUtil.showShort(this, "请输入验证码")
            return
        }
        // uuid, openId and name must all have arrived as extras; any null one throws
        // NullPointerException at this call.
        viewModel.bindAccountWeiX(
            uuid!!,
            openId!!, name!!, account.text.toString(), code.text.toString()
        )
    }


    /**
     * The timer is built once and reused. A second call restarts the same 60-second countdown from
     * the top instead of creating another timer.
     */
    fun updateCodeUi() {
        isCountingDown = true
        if (timer == null) {
            timer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onFinish() {
                    isCountingDown = false
                    send_code.text = "重新获取"
                    send_code.isEnabled = true
                    send_code.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the seconds, so 42,300 ms left shows "42秒".
                    send_code.text = (millisUntilFinished / 1000).toString() + "秒"
                }
            }.apply {
                start()
            }
            // Disabled right after start so the button cannot request another code until onFinish
            // re-enables it.
            send_code.isEnabled = false
            send_code.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
        } else {
            timer?.start()
            send_code.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
            send_code.isEnabled = false
        }

    }

    override fun onDestroy() {
        // Cancelled before teardown so no further tick or finish callback touches views of a
        // destroyed activity.
        timer?.cancel()
        super.onDestroy()
    }
}
