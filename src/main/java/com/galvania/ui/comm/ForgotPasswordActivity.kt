/*
 * Drives a password-reset screen for a phone-number account. Three text fields (account, code,
 * password) switch the send-code and submit buttons on and off, and the tap handlers call into
 * ForgotPasswordViewModel. Results come back through three LiveData streams observed in onCreate:
 * smsCode starts a 60-second resend countdown, a verifyBean result triggers forgetPassword, and
 * forgetPasswordBean closes the screen on success. The account and password inputs are disabled
 * while that chain runs and are re-enabled on either error path. The countdown timer is built on
 * the first successful send, reused afterwards, and cancelled in onDestroy.
 */
package com.galvania.ui.comm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.model.bean.Status
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.utils.AppUtils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.ForgotPasswordViewModel
import kotlinx.android.synthetic.main.activity_forgot_password_layout.*

class ForgotPasswordActivity : NewBaseActivity() {
    private lateinit var viewModel: ForgotPasswordViewModel


    // True while the password is masked. It flips after each tap on passw_cat, so the branch taken
    // always reflects the state before that tap.
    private var isCiphertext = true
    private var timer: CountDownTimer? = null;
    // Set in updateCodeUi and cleared only in the timer's onFinish. The account watcher reads it
    // so that typing during a countdown cannot re-enable send_code.
    private var isCountingDown = false
    private var accessToken: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_layout)


        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Up navigation opens MainActivity with pageName "main" and then finishes this screen,
        // rather than relying on the back stack.
        toolbar.setNavigationOnClickListener {
            startActivity(
                Intent(
                    this@ForgotPasswordActivity,
                    MainActivity::class.java
                ).putExtra("pageName", "main")
            )
            finish()
        }
        // ViewModelProviders.of(this) scopes the view model to this activity, so it and its
        // LiveData survive configuration changes.
        viewModel = ViewModelProviders.of(this).get(ForgotPasswordViewModel::class.java)
        passw_cat.setOnClickListener {
            if (isCiphertext) {
                // For example, one tap on a masked field shows the text and swaps to the closecat
                // icon, and the next tap restores the password variation and the examine icon.
                password.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                passw_cat.setBackgroundResource(R.mipmap.icons_login_closecat)
            } else {
                password.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passw_cat.setBackgroundResource(R.mipmap.icons_login_examine)

            }
            isCiphertext = !isCiphertext
        }
        account.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A 10-character entry skips this branch, so neither button is touched. At 11 or
                // more characters, send_code is enabled unless a countdown is running, and the
                // submit state is recomputed.
                if (!TextUtils.isEmpty(s) && (s?.length ?: 0) >= 11) {
                    if (!isCountingDown) {
                        send_code?.isEnabled = true
                        send_code?.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    }
                    // Submit is enabled only when code and password are also non-empty.
                    if(code?.text.toString().length > 0 && password?.text.toString().length > 0){
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    }else{
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    }

                }
                // Clearing the account hides its clear icon and disables submit, whatever the
                // other fields hold.
                if (TextUtils.isEmpty(s)){
                    account_reset.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                }else{
                    account_reset.visibility = View.VISIBLE
                }
            }

        })
        send_code.setOnClickListener { view ->
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Hides the soft keyboard using the tapped button's window token before the request
            // goes out.
            val manager = this@ForgotPasswordActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            manager?.let {
                it.hideSoftInputFromWindow(view.windowToken, 0)
            }
            // Only emptiness is checked here; the 11-character rule lives in the account watcher
            // that enables this button.
            if (account.text.length > 0){
                // The result arrives through the smsCode observer below, which starts the
                // countdown on success.
                viewModel.getSmsCode("captcha",account.text.toString())
            }else{
                ToastUtil.showShort(this@ForgotPasswordActivity,"请输入手机号~")
            }
        }

        account_reset.setOnClickListener {
            account.setText("")
        }
        code_rest.setOnClickListener {
            code.setText("")
        }
        code.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Mirrors the password watcher: submit ends up enabled only when all three fields are
            // non-empty, whichever field changed last.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)){
                    code_rest.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                }else{
                    code_rest.visibility = View.VISIBLE
                    if (account.text.length > 0 && password.text.toString().length > 0) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    }else{
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    }
                }

            }
        })
        password.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // An empty password also hides passw_cat, so the visibility toggle appears only when
            // there is text to reveal.
            override fun afterTextChanged(s: Editable?) {
                if (TextUtils.isEmpty(s)){
                    passw_cat.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                }else{
                    passw_cat.visibility = View.VISIBLE
                    if (account.text.length > 0 && code.text.toString().length > 0) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    }else{
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    }
                }
            }

        })

        // Fields are checked in the order account, code, password, and only the first empty one
        // gets a toast.
        btn_login.clickDelay {
            when {
                account.text.isEmpty() -> {
                    ToastUtil.showShort(this@ForgotPasswordActivity, "请输入手机号~")
                }
                code.text.isEmpty() -> {
                    ToastUtil.showShort(this@ForgotPasswordActivity, "请输入验证码~")
                }
                password.text.isEmpty() -> {
                    ToastUtil.showShort(this@ForgotPasswordActivity, "请输入密码~")
                }
                else -> {
                    // Starts a chain of three requests: the verifyBean result triggers
                    // forgetPassword, and that result finishes the screen. Account and password
                    // are locked so the values read by the verifyBean observer match the ones just checked.
                    viewModel.verifyIsRegister(account.text.toString())
                    account.isEnabled = false
                    password.isEnabled =  false
                }
            }
        }
        // Loading shows the spinner. Any other status dismisses it, then non-null data starts the
        // countdown, while an error only shows a toast.
        viewModel.smsCode.observe(this, Observer {

            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if(it.data != null){
                        ToastUtil.showShort(this@ForgotPasswordActivity,"验证发送成功~")
                        updateCodeUi()
                    }else if(it.error != null){
                        ToastUtil.showShort(this@ForgotPasswordActivity,it.error)
                    }
                }
            }
        })
        // This observer has no Loading branch. A non-null data result goes straight into the reset
        // request using the current field texts.
        viewModel.verifyBean.observe(this, Observer {
            if(it.data != null){
                // Arguments are passed in the order password, account, code.
                viewModel.forgetPassword(password.text.toString(), account.text.toString(), code.text.toString())
            }else if(it.error != null){
                ToastUtil.showShort(this@ForgotPasswordActivity,it.error)
                // Unlocks the fields that the submit handler disabled, so the user can correct
                // them and retry.
                account.isEnabled = true
                password.isEnabled =  true
            }

        })
        // Success shows a toast and closes the screen without navigating anywhere. An error
        // unlocks the account and password fields again.
        viewModel.forgetPasswordBean.observe(this, Observer {
            when (it.status) {
                Status.Loading -> {
                    showLoading()
                }
                else -> {
                    dismissLoading()
                    if(it.data != null){
                        ToastUtil.showShort(this@ForgotPasswordActivity,"设置成功~")
                        finish()
                    }else if(it.error != null){
                        ToastUtil.showShort(this@ForgotPasswordActivity,it.error)
                        account.isEnabled = true
                        password.isEnabled =  true
                    }

                }
            }
        })





    }

    // The first call builds a timer of 60 000 ms with 1000 ms ticks and starts it. Later calls
    // restart that same instance, which only happens after onFinish has re-enabled send_code.
    fun updateCodeUi() {
        isCountingDown = true
        if(timer == null){
            timer= object : CountDownTimer(60 * 1000, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 59 400 ms remaining shows as 59.
                    send_code.text = "${millisUntilFinished / 1000}秒"
                }

                // Clears isCountingDown and restores the enabled send_code with its active
                // background and the resend label.
                override fun onFinish() {
                    isCountingDown = false
                    send_code.text = "重新获取"
                    send_code.isEnabled = true
                    send_code.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                }
            }.start()
            // The button is disabled right after the timer starts, so it cannot be tapped again
            // during the 60 seconds.
            send_code.isEnabled = false
            send_code.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
        }else{
            // Calling start() begins a fresh 60-second run on the existing timer.
            timer?.start()
            send_code.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
            send_code.isEnabled = false
        }

    }

    override fun onDestroy() {
        // Cancelling stops further onTick and onFinish calls from touching views after
        // destruction, and nulling drops the reference.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
