/*
 * Phone-number login screen that also completes QQ and WeChat logins started from it. Clicks call
 * LoginViewModel methods, and three LiveData observers drive the rest. smsCode starts a 60-second
 * resend countdown. loginBeans stores tokens and the push alias and then requests the profile.
 * userInfo saves the profile, posts LoginEvent and finishes LoginActivity. codeAndPassLogin
 * records whether the pending login came from the phone form or a third-party path, which changes
 * how a failure is reported and what is saved on success.
 */
package com.galvania.ui.comm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import com.umeng.message.UTrack
import com.galvania.R
import com.galvania.base.NewBaseFragment
import com.galvania.model.bean.Status
import com.galvania.model.eventbean.LoginEvent
import com.galvania.tools.AppLifecycleVariable
import com.galvania.utils.AppUtils
import com.galvania.utils.SPutils
import com.galvania.utils.ToastUtil
import com.galvania.viewmodel.LoginViewModel

/**
 * Argument keys written by newInstance and read back in onCreate.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [VerificationCodeLoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class VerificationCodeLoginFragment : NewBaseFragment() {
    private var param1: String? = null
    private var param2: String? = null

    private lateinit var mRootView: View

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment VerificationCodeLoginFragment.
         */
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
            VerificationCodeLoginFragment().apply {
                // Both parameters default to "" and are kept in arguments, so the fragment manager
                // restores them when it recreates the fragment.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }

    /**
     * Third-party name, "wechat" or "qq", set on click. It is passed to onProfileSignIn and to the
     * binding screen.
     */
    lateinit var typeName:String
    /**
     * Built once by updateCodeUi and reused for later countdowns; cancelled and cleared in
     * onDestroyView.
     */
    private var timer: CountDownTimer? = null
    /**
     * True while the countdown runs. It stops the phone watcher from re-enabling the send button
     * mid-countdown.
     */
    private var isCountingDown = false
    lateinit var sendTv: TextView
    lateinit var viewModel:LoginViewModel
    /**
     * 1 for QQ and 2 for WeChat, the same numbering LoginActivity uses; it chooses which extras
     * the binding screen receives.
     */
    var type = 1
    /**
     * Set to true by the commit button and to false by the third-party buttons. It decides whether
     * a login error is only a toast and whether the typed phone is saved as username.
     */
    var codeAndPassLogin = false

    /**
     * Identity fields set only by externalLoginWeixin or externalLoginQQ. They are read when a
     * third-party login fails with code 83.
     */
    lateinit var uuid:String
    lateinit var openid:String
    lateinit var nikeName:String
    lateinit var headimgurl:String
    /**
     * Recorded on commit and saved as username and phone after a successful code login.
     */
    lateinit var phone : String
    /**
     * Token from the latest successful login; it is posted in LoginEvent once the profile arrives.
     */
    lateinit var accessToken:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        // Scoped to this fragment, so its LiveData is separate from any LoginViewModel held by the
        // activity or by other fragments.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mRootView =
            inflater.inflate(R.layout.fragment_verification_code_login, container, false)

        // Opens the terms page in WebViewAty. isFastDoubleClick drops rapid repeat taps here and
        // on the other buttons.
        mRootView.findViewById<View>(R.id.clause).setOnClickListener {
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            startActivity(
                Intent(
                    mRootView.context,
                    WebViewAty::class.java
                )
                    .putExtra(
                        "url",
                        "https://api.service.example/public/userAgreement"
                    )
                    .putExtra(
                        "title",
                        "服务条款"
                    )
            )
        }
        mRootView.findViewById<View>(R.id.wechat_login).setOnClickListener {
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Marks the next result as a third-party login from WeChat. LoginActivity later calls
            // externalLoginWeixin on this fragment because the source passed is "verification".
            codeAndPassLogin = false
            typeName = "wechat"
            type = 2
            (activity!! as LoginActivity).jumpPage("wechat", "verification")
        }
        mRootView.findViewById<View>(R.id.qq_login).setOnClickListener {
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            typeName = "qq"
            codeAndPassLogin = false
            type = 1
            (activity!! as LoginActivity).jumpPage("qq", "verification")
        }

        mRootView.findViewById<View>(R.id.account_login).setOnClickListener {
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            (activity!! as LoginActivity).jumpPage("account")
        }

        sendTv = mRootView.findViewById<TextView>(R.id.send_code)
        var phoneEdit = mRootView.findViewById<EditText>(R.id.phone_num)
        var codeEdit = mRootView.findViewById<EditText>(R.id.identfy_num)
        var commit = mRootView.findViewById<TextView>(R.id.commit)
        var clearPhone = mRootView.findViewById<ImageView>(R.id.clear_phone)
        var clearCode = mRootView.findViewById<ImageView>(R.id.clear_code)

        sendTv.setOnClickListener {
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Hides the soft keyboard before the request; a null service skips this step.
            val inputMethodManager =
                mRootView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }

            // Only emptiness is checked here. The 11-character rule applies only to the watcher
            // that enables the button.
            if (phoneEdit.text.length > 0) {
                viewModel.getSmsCode("captcha", phoneEdit.text.toString())
            } else {
                ToastUtil.showShort(mRootView.context, "请输入手机号~")
            }
        }

        clearPhone.setOnClickListener {
            phoneEdit.setText("")
        }

        clearCode.setOnClickListener {
            codeEdit.setText("")
        }

        commit.setOnClickListener {
            if (AppUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // phone and codeAndPassLogin are recorded for the loginBeans observer, which reads
            // them when the result arrives.
            viewModel.oauthLogin(phoneEdit.text.toString(), codeEdit.text.toString())
            phone = phoneEdit.text.toString()
            codeAndPassLogin = true
        }

        phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Typing the 11th character enables send unless a countdown is running, and also
            // enables commit if a code is already entered. Dropping to 10 characters disables send
            // again. Clearing the field disables commit and hides the clear icon. For lengths 1 to
            // 10, commit keeps its previous state.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    if ((s?.length ?: 0) >= 11) {
                        if (!isCountingDown) {
                            sendTv.isEnabled = true
                            sendTv.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                        }
                        if (codeEdit.text.toString().length > 0) {
                            commit.isEnabled = true
                            commit.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                        }
                    }
                }

                if ((s?.length ?: 0) < 11) {
                    sendTv.isEnabled = false
                    sendTv.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
                }

                if (TextUtils.isEmpty(s)) {
                    commit.isEnabled = false
                    commit.setBackgroundResource(R.drawable.bg_gray_corner20)
                    clearPhone.visibility = View.GONE
                } else {
                    clearPhone.visibility = View.VISIBLE
                }

            }
        })
        codeEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // Commit needs a non-empty code and a non-empty phone; the phone length is not
            // checked. The clear icon appears only when both fields are non-empty, and hides when
            // the code is cleared.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    if (phoneEdit.text.toString().length > 0) {
                        commit.isEnabled = true
                        commit.setBackgroundResource(R.drawable.bg_ff3355_coner_30)
                        clearCode.visibility = View.VISIBLE
                    }
                } else {
                    commit.isEnabled = false
                    commit.setBackgroundResource(R.drawable.bg_gray_corner20)
                    clearCode.visibility = View.GONE
                }
            }
        })




        // Loading shows the progress dialog. Any other status dismisses it, then handles data
        // first and otherwise the error.
        viewModel.loginBeans.observe(viewLifecycleOwner, Observer {
            Log.i("xiao", "验证码登录被触发")
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    var push = PushAgent.getInstance(mRootView.context);
                    // Binds the push alias to the new userId, the counterpart of the deleteAlias
                    // done when LoginActivity opened.
                    push.setAlias(
                        it.data.userId.toString(),
                        "android",
                        object : UTrack.ICallBack {
                            override fun onMessage(p0: Boolean, p1: String?) {
                            }
                        })
                    Log.i("xiao", "进入此处")

                    SPutils.save(mRootView.context, "accessToken", it.data.accessToken)
                    SPutils.save(mRootView.context, "refreshToken", it.data.refreshToken)
                    // 保存token的过期时间
                    SPutils.saveTokenTime(
                        mRootView.context,
                        System.currentTimeMillis() + (it.data.accessExpiresIn * 1000)
                    )
                    // Like the access token above, the expiry is stored as an absolute time: now
                    // plus seconds × 1000. For example, refreshExpiresIn 7200 gives now +
                    // 7,200,000 ms.
                    SPutils.saveRefreshTokenTime(
                        mRootView.context,
                        System.currentTimeMillis() + (it.data.refreshExpiresIn * 1000)
                    )
                    SPutils.save(mRootView.context, "userId", it.data.userId.toString())
                    // A phone login stores the typed phone as username and phone. A third-party
                    // login instead tags the sign-in with typeName.
                    if (codeAndPassLogin) {
                        SPutils.save(mRootView.context, "username", phone)
                        SPutils.save(mRootView.context, "phone", phone)
                        MobclickAgent.onProfileSignIn(
                            it.data.userId.toString()
                        )
                    } else {
                        MobclickAgent.onProfileSignIn(
                            typeName, it.data.userId.toString()
                        )
                    }
                    accessToken = it.data.accessToken
                    // The profile request's result arrives in the userInfo observer below, which
                    // finishes the login.
                    viewModel.setMContext(mRootView.context)
                    Log.i("xiao", "这一步进入此处")
                    viewModel.getUserinfo()

                } else if (it.error != null) {
                    // Phone-form failures are only toasted. Third-party failures with code 83 open
                    // BindMobileAtyX carrying the stored identity, and other codes are toasted.
                    if (codeAndPassLogin) {
                        ToastUtil.showShort(mRootView.context, it.error)
                    } else {
                        if (it.code != null && it.code == 83) {
                            var intent =
                                Intent(mRootView.context, BindMobileAtyX::class.java)
                                    .putExtra("type", type)
                                    .putExtra("uuid", uuid)
                                    .putExtra("name", typeName)

                            // Only WeChat (type 2) adds openId, nickname and avatar; QQ passes
                            // just uuid, type and name.
                            if (type == 2) {
                                intent.putExtra("openId", openid)
                                intent.putExtra("nikeName", nikeName)
                                intent.putExtra("headimgurl", headimgurl)
                            }
                            startActivity(intent)
                        } else {
                            ToastUtil.showShort(mRootView.context, it.error)
                        }
                    }
                }
            }
        })

        viewModel.userInfo.observe(viewLifecycleOwner, Observer {
            Log.i("xiao", "验证码信息被触发")
            // When data is present, this observer saves the profile, broadcasts
            // LoginEvent with the token from the login step, then finishes the host activity.
            it.data?.apply {
                AppLifecycleVariable.setMember(it.data.communityRoleId)
                SPutils.save(mRootView.context, "username", it.data.phone)
                SPutils.save(mRootView.context, "communityRoleId", it.data.communityRoleId)
                SPutils.save(mRootView.context, "phone", it.data.phone)
                SPutils.save(mRootView.context, "status", it.data.status)
                SPutils.save(mRootView.context, "havepsw", it.data.isPwdFlag)
                SPutils.save(mRootView.context, "introduction", it.data.introduction)
                SPutils.save(mRootView.context, "headImag", it.data.avatar)
                LiveEventBus.get<LoginEvent>(LoginEvent::class.java)
                    .post(LoginEvent(accessToken))
                ToastUtil.showShort(mRootView.context, "登录成功")
                (activity!! as LoginActivity).finish()
            }
            // The error toast appears only when there is no data.
            if (it.data == null && it.error != null) {
                ToastUtil.showShort(mRootView.context, it.error)
            }
        })
        /*
        * 获取验证码结果
        * */
        viewModel.smsCode.observe(viewLifecycleOwner, Observer {
            // Only a result with data starts the countdown; an error leaves the send button as it
            // was.
            if (it.status == Status.Loading) {
                showLoading()
            } else {
                dismissLoading()
                if (it.data != null) {
                    updateCodeUi()
                } else if (it.error != null) {
                    ToastUtil.showShort(mRootView.context, it.error)
                }
            }
        })
        return mRootView
    }

    /**
     * Starts or restarts the 60-second countdown. The first call builds a CountDownTimer of 60,000
     * ms that ticks every 1,000 ms; later calls restart the same timer. Each tick shows whole
     * seconds left, so 59,400 ms shows 59. Both paths disable the send button until onFinish.
     */
    fun updateCodeUi() {
        isCountingDown = true
        if (timer == null) {
            timer = object : CountDownTimer(1 * 60 * 1000L, 1000) {
                override fun onFinish() {
                    isCountingDown = false
                    sendTv.setText("重新获取")
                    // The field is looked up again from mRootView because phoneEdit is local to
                    // onCreateView. Send is re-enabled only if the field has at least 11
                    // characters.
                    if (mRootView.findViewById<EditText>(R.id.phone_num).text.length >= 11) {
                        sendTv.isEnabled = true
                        sendTv.setBackgroundResource(R.drawable.bg_ff3355_corner20)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    sendTv.setText("${millisUntilFinished / 1000}秒")
                }
            }.start()
            sendTv.isEnabled = false
            sendTv.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
        } else {
            timer?.start()
            sendTv.setBackgroundResource(R.drawable.bg_e6e6e6_corner20)
            sendTv.isEnabled = false
        }

    }

    /**
     * The timer is cancelled and dropped before the view goes, so no tick touches the old sendTv.
     * The next view builds a fresh timer.
     */
    override fun onDestroyView() {
        timer?.cancel()
        timer = null
        isCountingDown = false
        super.onDestroyView()
    }

    /**
     * Called by LoginActivity with the WeChat identity. The fields are kept for the binding screen
     * in case the server answers with code 83.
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
        viewModel.externalLoginWeixin(uuid, openid, nikeName, headimgurl)
    }

    /**
     * QQ counterpart: only uuid is kept, and the platform name "qq" is passed along.
     */
    fun externalLoginQQ(uuid: String) {
        this.uuid = uuid
        viewModel.externalLoginQQ(uuid,"qq")
    }

}
