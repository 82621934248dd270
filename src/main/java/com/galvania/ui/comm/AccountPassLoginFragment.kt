/*
 * Runs the account-and-password login screen, with links to registration, password reset, the
 * service terms, code login and QQ or WeChat login through the hosting LoginActivity. A login tap,
 * or a call to externalLoginWeixin or externalLoginQQ, sends the request through LoginViewModel.
 * Its loginBeans result stores tokens, expiry times and the user id, sets a push alias and an
 * analytics sign-in, then requests user info. The userInfo result stores profile fields, posts a
 * LoginEvent with the kept access token and finishes the activity. The fields codeAndPassLogin,
 * type, typeName, uuid and the WeChat values are shared between the click handlers, the public
 * login methods and both observers, and they pick which success and error branch runs.
 */
package com.galvania.ui.comm

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.galvania.R
import com.galvania.base.NewBaseFragment
import com.galvania.bean.LoginBean
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppLifecycleVariable
import com.galvania.utils.AppUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.LoginViewModel

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * Must be hosted by LoginActivity, because several handlers cast the activity to it before calling
 * jumpPage or finish.
 */
class AccountPassLoginFragment : NewBaseFragment() {
    private lateinit var mRootView: View
    private var param1: String? = null
    private var param2: String? = null
    /**
     * True while the password is hidden; the eye toggle reads it to pick the next input type and
     * then flips it.
     */
    var isCiphertext = true
    private lateinit var viewModel: LoginViewModel
    /**
     * True after an account login tap and false after a QQ or WeChat tap, so the login observer
     * knows whether the last request used account and password or an external login.
     */
    var codeAndPassLogin = false
    private lateinit var uuid: String
    private lateinit var openid: String
    private lateinit var nikeName: String
    private lateinit var headimgurl: String
    /**
     * 1 after a QQ tap and 2 after a WeChat tap; it is forwarded to the mobile-binding screen, and
     * only 2 adds openId, nickname and avatar to that intent.
     */
    var type = 1
    /**
     * Lateinit: it is set only by the QQ or WeChat taps, so one of them must run before an
     * external login result reaches the observer's non-account branches, which read it.
     */
    private lateinit var typeName: String
    private lateinit var phone: String
    private lateinit var accessToken: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Scoping the view model to the fragment keeps it across view recreation, while the
        // observers added in onCreateView use viewLifecycleOwner and are dropped with each view.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)

    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        mRootView =
                inflater.inflate(R.layout.fragment_account_pass_login, container, false)
        // This local clear button shadows the fragment's view property inside onCreateView, so
        // later view.context calls take the context from this button.
        val view = mRootView.findViewById<View>(R.id.rest)
        val catPassView = mRootView.findViewById(R.id.cat_passw) as View
        val btnLogin = mRootView.findViewById<TextView>(R.id.btnLogin)
        val edAccount = mRootView.findViewById<EditText>(R.id.username)
        val edPassw = mRootView.findViewById<EditText>(R.id.passw)
        mRootView.findViewById<View>(R.id.register).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Skips the tap when AppUtils.isFastDoubleClick reports a repeat, so a double tap
                // does not open the screen twice.
                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                startActivity(
                        Intent(
                                mRootView.context,
                                RegisterActivity::class.java
                        )
                )
            }

        })
        mRootView.findViewById<View>(R.id.forget_passw)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (AppUtils.isFastDoubleClick()) {
                            return
                        }

                        startActivity(
                                Intent(
                                        mRootView.context,
                                        ForgotPasswordActivity::class.java
                                ).putExtra("type", 2)
                        )
                    }
                })
        mRootView.findViewById<View>(R.id.clause)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (AppUtils.isFastDoubleClick()) {
                            return
                        }
                        startActivity(
                                Intent(
                                        mRootView.context,
                                        WebViewAty::class.java
                                ).putExtra("url", "https://api.service.example/public/userAgreement")
                                        .putExtra("title", "服务条款")
                        )
                    }

                })
        // Clearing the account text fires afterTextChanged on the account field, which then hides
        // this button and disables login.
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val edAccount =
                        mRootView.findViewById<EditText>(R.id.username)
                edAccount.setText("")
            }

        })
        btnLogin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (AppUtils.isFastDoubleClick()) {
                    return
                }
                viewModel.accounPasswLogin(
                        edAccount.text.toString(),
                        edPassw.text.toString()
                )
                // The typed account is kept so the success branch can save it as both username and
                // phone.
                phone = edAccount.text.toString()
                codeAndPassLogin = true

            }

        })

        catPassView.setOnClickListener {
            if (isCiphertext) { //if true   显示密码

                // Changing the input type switches the field between visible and masked text
                // without touching its content.
                mRootView.findViewById<EditText>(R.id.passw).inputType =
                        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
                catPassView.setBackgroundResource(R.mipmap.icons_login_closecat)
            } else {
                //隐藏密码
                mRootView.findViewById<EditText>(R.id.passw).inputType =
                        InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                catPassView.setBackgroundResource(R.mipmap.icons_login_examine)
            }
            isCiphertext = !isCiphertext
        }
        edAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The button is enabled only when both fields have text; for example, typing
                // account "a" with an empty password shows the clear button but leaves login
                // disabled until a password is typed.
                val accountEmpty = TextUtils.isEmpty(s)
                if (accountEmpty) {
                    view.visibility = View.GONE
                    btnLogin.isEnabled = false
                    btnLogin.setBackgroundResource(R.drawable.bg_gray_corner20)
                } else {
                    view.visibility = View.VISIBLE
                    // When the password is still empty, nothing changes here, and the button keeps
                    // the disabled state set while a field was empty.
                    if (edPassw.text.length > 0) {
                        btnLogin.isEnabled = true
                        btnLogin.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    }
                }
            }

        })
        edPassw.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {

            }

            override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

            }

            // Mirrors the account watcher: an empty password hides the eye toggle and disables
            // login, and a non-empty one enables login only when the account also has text.
            override fun afterTextChanged(s: Editable?) {
                val passwordEmpty = TextUtils.isEmpty(s)
                if (passwordEmpty) {
                    catPassView.visibility = View.GONE
                    btnLogin.isEnabled = false
                    btnLogin.setBackgroundResource(R.drawable.bg_gray_corner20)
                } else {
                    catPassView.visibility = View.VISIBLE
                    if (edAccount.text.length > 0) {
                        btnLogin.isEnabled = true
                        btnLogin.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                    }
                }
            }

        })
        viewModel.loginBeans.observe(viewLifecycleOwner, Observer<Lcee<LoginBean>> {
            Log.i("xiao", "账号登录被触发")

            // A Loading status only shows the spinner; every other status hides it and then
            // handles the data or the error.
            if (it.status === Status.Loading) {
                Log.i("xiao", "难道卡再这里？")
                showLoading()
            } else {
                Log.i("xiao", "这里呢？？")
                dismissLoading()
                Log.i("xiao", "这里是否进入？")
                // The error branch after the elvis runs only when data is null, since apply
                // returns its non-null receiver.
                it.data?.apply {
                    PushAgent.getInstance(mRootView.context)
                            .setAlias(userId.toString(), "android", object : UTrack.ICallBack {
                                override fun onMessage(isSuccess: Boolean, message: String?) {

                                }

                            })
                    Log.i("xiao", "进入此处")
                    // The tokens are stored before getUserinfo is called, since that second
                    // request follows only after they are saved.
                    SPutils.save(view.context, "accessToken", accessToken)
                    Log.i("xiao", "token saved")
                    SPutils.save(view.context, "refreshToken", refreshToken)
                    // The expiry values are treated as seconds: multiplied by 1000 and added to
                    // the current epoch milliseconds, so 7200 gives an absolute time 7,200,000 ms
                    // ahead.
                    SPutils.saveTokenTime(
                            view.context,
                            accessExpiresIn * 1000 + System.currentTimeMillis()
                    )

                    SPutils.saveRefreshTokenTime(
                            view.context,
                            refreshExpiresIn * 1000 + System.currentTimeMillis()
                    )
                    SPutils.save(view.context, "userId", userId.toString())
                    SPutils.save(view.context, "userId", userId.toString())
                    // An account login saves the typed account as username and phone and signs in
                    // analytics with just the user id; an external login passes typeName as the
                    // provider too.
                    if (codeAndPassLogin) {
                        SPutils.save(view.context, "username", phone)
                        SPutils.save(view.context, "phone", phone)
                        MobclickAgent.onProfileSignIn(userId.toString())
                    } else {
                        MobclickAgent.onProfileSignIn(typeName, userId.toString())

                    }
                    // Copies the token into the fragment field so the userInfo observer can send
                    // it in the LoginEvent after the second request.
                    this@AccountPassLoginFragment.accessToken = accessToken
                    viewModel.setMContext(mRootView.context)
                    Log.i("xiao", "这一步进入此处")
                    viewModel.getUserinfo()
                } ?: it.error?.apply {
                    Log.i("xiao", "这里呢错误码？？")
                    // Account-login errors are always shown as a toast; only external logins check
                    // the result code.
                    if (codeAndPassLogin) {
                        ToastUtil.showShort(view.context, it.error)
                    } else {
                        when (it.code) {
                            // Code 83 opens BindMobileAtyX with the stored uuid, type and typeName
                            // instead of showing the error.
                            83 -> {
                                //跳转到绑定手机
                                startActivity(
                                        Intent(view.context, BindMobileAtyX::class.java)
                                                .putExtra("type", type)
                                                .putExtra("uuid", uuid)
                                                .putExtra("name", typeName)
                                                .apply {
                                                    // Only a WeChat login (type 2) has openid, nikeName
                                                    // and headimgurl set, so they are added only in that
                                                    // case.
                                                    if (this@AccountPassLoginFragment.type == 2) {
                                                        putExtra("openId", openid)
                                                        putExtra("nikeName", nikeName)
                                                        putExtra("headimgurl", headimgurl)
                                                    }
                                                }
                                )
                            }
                            else -> {
                                ToastUtil.showShort(view.context, it.error)

                            }
                        }
                    }

                }

            }
        })
        // Has no loading handling; it either stores the profile and closes the screen, or shows
        // the error when data is null.
        viewModel.userInfo.observe(viewLifecycleOwner, Observer<Lcee<UserInfoBean>> {
            Log.i("xiao", "账号信息被触发")

            it.data?.apply {

                // Keeps the role in memory as well as in SPutils, which also gets it two lines
                // below.
                AppLifecycleVariable.member = it.data.communityRoleId
                SPutils.save(view.context, "username", phone)
                SPutils.save(view.context, "communityRoleId", communityRoleId)
                SPutils.save(view.context, "phone", phone)
                SPutils.save(view.context, "status", status)
                SPutils.save(view.context, "havepsw", isPwdFlag)
                SPutils.save(view.context, "introduction", introduction)
                SPutils.save(view.context, "headImag", it.data.avatar)
                // Posting the event before finish tells other listeners that the login completed,
                // and passes the access token kept from the first result.
                LiveEventBus
                        .get(LoginEvent::class.java)
                        .post(LoginEvent(this@AccountPassLoginFragment.accessToken))
                ToastUtil.showShort(view.context, "登录成功")
                (activity as LoginActivity).finish()
            }
            if (it.data == null && it.error != null) {
                ToastUtil.showShort(mRootView.context, it.error)
            }

        })
        mRootView.findViewById<View>(R.id.verification_login)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        (activity as LoginActivity).jumpPage("verification")
                    }

                })
        mRootView.findViewById<View>(R.id.qq_login)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        typeName = "qq"
                        codeAndPassLogin = false
                        // Sets the provider state before jumpPage so a later login result runs the
                        // QQ branches.
                        type = 1
                        (activity as LoginActivity).jumpPage("qq", "accountpass")
                    }

                })
        mRootView.findViewById<View>(R.id.wechat_login)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        codeAndPassLogin = false
                        typeName = "wechat"
                        type = 2
                        (activity as LoginActivity).jumpPage("wechat", "accountpass")
                    }

                })
        return mRootView
    }

    /**
     * Keeps all four values because a code 83 result forwards them to the mobile-binding screen.
     */
    fun externalLoginWeixin(
            uuid: String,
            openid: String,
            nikeName: String,
            headimgurl: String
    ) {
        this.uuid = uuid
        this.openid = openid
        this.nikeName = nikeName
        this.headimgurl = headimgurl
        viewModel.externalLoginWeixin(
                uuid,
                openid,
                nikeName,
                headimgurl
        )
    }

    /**
     * Only the uuid is kept, since a QQ result with code 83 sends just uuid, type and name.
     */
    fun externalLoginQQ(uuid: String) {
        this.uuid = uuid
        viewModel.externalLoginQQ(uuid, "qq")
    }


    companion object {
        /**
         * The two values go into the arguments bundle under the same keys that onCreate reads
         * back, so they survive fragment recreation.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
                AccountPassLoginFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }
}
