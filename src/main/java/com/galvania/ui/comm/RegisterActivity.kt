/*
 * Runs phone-number registration and then signs the new user in. The user enters a number,
 * requests an SMS code, and fills in the code, a password and an invitation code. Submitting
 * starts a chain through the view model: code check, then account registration, then password
 * login, then a user-info fetch. Each step is started from the observer of the previous step's
 * LiveData. The login step stores tokens, expiry times and ids through SPutils; the user-info step
 * posts a LoginEvent and opens MainActivity. Text watchers keep the submit button state in step
 * with the three fields, and a 60-second countdown locks the send-code button after a code is
 * sent.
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
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.galvania.R
import com.galvania.base.NewBaseActivity
import com.galvania.bean.LoginBean
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppLifecycleVariable
import com.galvania.tools.clickDelay
import com.galvania.ui.MainActivity
import com.galvania.utils.AppUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.RegisterViewModel
import kotlinx.android.synthetic.main.activity_register_layout.*

class RegisterActivity : NewBaseActivity() {

    private lateinit var viewModel: RegisterViewModel
    private var timer: CountDownTimer? = null
    // Set true by updateCodeUi and back to false in the timer's onFinish. The account watcher
    // reads it so that typing during a countdown does not re-enable send_code.
    private var isCountingDown: Boolean = false
    // True while the password is masked; each tap on passw_cat flips it after swapping the input
    // type and icon.
    private var isCiphertext: Boolean = true
    // Filled by the login observer and read later by the user-info observer for the LoginEvent. It
    // stays empty until a login succeeds.
    private var accessToken = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_layout)
        toolbar.title = ""
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Up navigation starts MainActivity with pageName "main" and finishes, instead of only
        // popping this screen.
        toolbar.setNavigationOnClickListener {
            startActivity(Intent(this, MainActivity::class.java).putExtra("pageName", "main"))
            finish()
        }


        viewModel = ViewModelProviders.of(this)[RegisterViewModel::class.java]
        passw_cat.setOnClickListener {
            //切换密码可见
            if (isCiphertext) {
                // Class and variation flags occupy separate bits, so adding them gives the same
                // value as OR-ing them.
                password.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD//设置可见
                passw_cat.setBackgroundResource(R.mipmap.icons_login_closecat)
            } else {
                password.inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD//设置不可见
                passw_cat.setBackgroundResource(R.mipmap.icons_login_examine)
            }
            isCiphertext = !isCiphertext
        }
        account.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Eleven characters is the threshold. For example, 10 typed digits leave send_code
                // and btn_login in whatever state they already had.
                if (!TextUtils.isEmpty(s) && s?.length!! >= 11) {
                    if (!isCountingDown) {
                        send_code.isEnabled = true
                        send_code.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    }
                    // The submit button is re-evaluated here only once the account reaches 11
                    // characters.
                    if (code.text.toString().isNotEmpty() && password.text.toString().isNotEmpty()) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    } else {
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    }
                }

                // Clearing the account hides its reset icon and always disables submit, whatever
                // the other fields hold.
                if (TextUtils.isEmpty(s)) {
                    account_reset.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)

                } else account_reset.visibility = View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

        // Fast double taps are dropped, and the keyboard is hidden before the request. Only
        // emptiness is checked here, not the 11-character length.
        send_code.setOnClickListener { it ->
            if (AppUtils.isFastDoubleClick()) return@setOnClickListener
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            im?.hideSoftInputFromWindow(it.windowToken, 0)
            if (account.text.isNotEmpty()) {
                viewModel.getSmsCode("register", account.text.toString())
            } else {
                ToastUtil.showShort(this, "请输入手机号~")
            }
        }
        account_reset.setOnClickListener { account.setText("") }
        code_rest.setOnClickListener { code.setText("") }
        code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                // The code watcher enables submit when account and password are also non-empty,
                // and disables it otherwise.
                if (TextUtils.isEmpty(s)) {
                    code_rest.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                } else {
                    code_rest.visibility = View.VISIBLE
                    if (account.text.isNotEmpty() && password.text.toString().isNotEmpty()) {
                        btn_login.isEnabled = true
                        btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    } else {
                        btn_login.isEnabled = false
                        btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    }
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // An empty password hides the visibility toggle, disables submit and returns
                // before the other fields are checked.
                if (TextUtils.isEmpty(s)) {
                    passw_cat.visibility = View.GONE
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                    return
                } else passw_cat.visibility = View.VISIBLE
                if (account.text.isNotEmpty() && code.text.toString().isNotEmpty()) {
                    btn_login.isEnabled = true
                    btn_login.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                } else {
                    btn_login.isEnabled = false
                    btn_login.setBackgroundResource(R.drawable.bg_gray_corner20)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The fields are re-checked because a watcher can leave the button enabled. After sending
        // the verify request, account, password and invitation code are locked, because later
        // steps read them again when the responses arrive. They are unlocked only when verify or
        // register reports an error.
        btn_login.clickDelay {
            if (account.text.isEmpty()) {
                ToastUtil.showShort(this@RegisterActivity, "请输入手机号~")
                return@clickDelay
            }
            if (code.text.isEmpty()) {
                ToastUtil.showShort(this@RegisterActivity, "请输入验证码~")
                return@clickDelay
            }
            if (password.text.isEmpty()) {
                ToastUtil.showShort(this@RegisterActivity, "请输入密码~")
                return@clickDelay
            }

            viewModel.smsVerify(code.text.toString(), account.text.toString())//验证
            account.isEnabled = false
            password.isEnabled = false
            Invitation_code.isEnabled = false
        }
        // A Loading status shows the dialog. Any other status hides it, and a non-null data value
        // starts the countdown.
        viewModel.smsCode.observe(this, Observer<Lcee<String>> { r ->
            if (r.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (r.data!=null) {
                    ToastUtil.showShort(this, "验证发送成功~")
                    updateCodeUi()
                } else if (r.error != null) {
                    ToastUtil.showShort(this, r.error)
                }
            }

        })
        // No loading dialog is shown for this step. On success it registers with the field values
        // as they are now, which the lock on submit keeps equal to the values that were submitted.
        viewModel.smsVerifyBean.observe(this, Observer<Lcee<String>> { r ->
            if (r.data!=null) {
                //注册接口
                viewModel.accountRegister(
                    password.text.toString(),
                    account.text.toString(),
                    Invitation_code.text.toString()
                )
            } else if (r.error != null) {
                ToastUtil.showShort(this, r.error)
                account.isEnabled = true
                password.isEnabled = true
                Invitation_code.isEnabled = true
            }

        })

        // A successful registration immediately logs in with the same account and password. On
        // error the fields are unlocked so the user can edit and retry.
        viewModel.registerBean.observe(this, Observer<Lcee<String>> { r ->
            if (r.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (r.data!=null) {
                    ToastUtil.showShort(this, "恭喜注册成功~")
                    viewModel.accounPasswLogin(account.text.toString(), password.text.toString())
                } else if (r.error != null) {
                    ToastUtil.showShort(this, r.error)
                    account.isEnabled = true
                    password.isEnabled = true
                    Invitation_code.isEnabled = true
                }
            }

        })
        // Only a non-null data value is acted on; otherwise an error is toasted when present.
        viewModel.loginBeans.observe(
            this,
            Observer<Lcee<LoginBean>> { r ->
                val data = r.data
                if (data != null) {
                    // Binds the push alias to the user id under type "android". The callback
                    // result is ignored.
                    PushAgent.getInstance(this).setAlias(data.userId.toString(), "android",
                        object : UTrack.ICallBack {
                            override fun onMessage(isSuccess: Boolean, message: String?) {}
                        })
                    Log.i("xiao", "进入此处")
                    SPutils.save(this, "accessToken", data.accessToken)
                    SPutils.save(this, "refreshToken", data.refreshToken)
                    // Expiry is stored as an absolute time in milliseconds: expiresIn seconds ×
                    // 1000 plus now. For example, 7200 s gives now + 7,200,000 ms.
                    SPutils.saveTokenTime(this, System.currentTimeMillis()+(data.accessExpiresIn*1000))
                    SPutils.saveRefreshTokenTime(this, System.currentTimeMillis()+(data.refreshExpiresIn*1000))
                    SPutils.save(this, "userId", "${data.userId}")
                    SPutils.save(this, "userId", "${data.userId}")
                    // Username and phone are first set to the typed account; the user-info
                    // observer later overwrites them with the server's phone.
                    SPutils.save(this, "username", "${account.text}")
                    SPutils.save(this, "phone", "${account.text}")
                    MobclickAgent.onProfileSignIn(data.userId.toString())

                    accessToken = data.accessToken
                    // The context is handed to the view model before getUserinfo is called.
                    viewModel.setMContext(this)
                    Log.i("xiao", "这一步进入此处")
                    viewModel.getUserinfo()

                } else if (r.error != null) {
                    Log.i("xiao", "这里呢错误码？？")
                    ToastUtil.showShort(this, r.error)
                }
            }

        )
        // Only a successful result is handled; an error leaves the user on this screen without a
        // message. The LoginEvent carries the token saved by the login observer, and then
        // MainActivity is opened with pageName "main".
        viewModel.userInfo.observe(this, Observer<Lcee<UserInfoBean>> {
            it.data?.let {
                AppLifecycleVariable.setMember(it.communityRoleId)

                SPutils.save(this, "username", it.phone)
                SPutils.save(this, "communityRoleId", it.communityRoleId)
                SPutils.save(this, "phone", it.phone)


                //通知首页改变登录状态
                LiveEventBus.get(LoginEvent::class.java)
                    .post(LoginEvent(accessToken))
                val bun = Bundle()
                bun.putString("pageName", "main")
                startActivity(Intent(this, MainActivity::class.java).putExtras(bun))
                finish()

            }
        })
    }

    /**
     * 更新验证码UI
     */
    fun updateCodeUi() {
        isCountingDown = true
        if (timer == null) {
            // Total 60000 ms with one tick per 1000 ms. The timer is built once and reused on
            // later sends.
            timer = object : CountDownTimer(60000, 1000) {
                override fun onFinish() {
                    isCountingDown = false
                    send_code.text = "重新获取"
                    send_code.isEnabled = true
                    send_code.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 59,400 ms remaining shows "59秒".
                    send_code.text = "${millisUntilFinished / 1000}秒"
                }

            }.apply { start() }
            send_code.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
            send_code.isEnabled = false
        } else {
            // Calling start on an existing CountDownTimer restarts it from the full 60 seconds.
            timer?.start()
            send_code.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
            send_code.isEnabled = false
        }
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks from updating send_code after the activity is gone.
        timer?.cancel()
        super.onDestroy()
    }
}
