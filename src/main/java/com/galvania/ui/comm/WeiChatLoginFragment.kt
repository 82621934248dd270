/*
 * Runs the QQ and WeChat login screen inside LoginActivity. Its buttons ask the activity to switch
 * pages, and externalLoginWeixin or externalLoginQQ store an identity and start the login through
 * LoginViewModel. The loginBeans observer saves tokens and the user id, registers a push alias and
 * requests the profile. The userInfo observer then saves the profile, posts a LoginEvent and
 * closes the activity. A login error with code 83 opens the bind-mobile screen instead, using the
 * cached identity plus the type and typeName that the clicked button set. So a button click and an
 * externalLogin call must both come before that result.
 */
package com.galvania.ui.comm

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
 * 微信登录
 */
class WeiChatLoginFragment : NewBaseFragment() {
    private lateinit var mRootView: View
    private lateinit var viewModel: LoginViewModel
    private var param1: String? = null
    private var param2: String? = null
    /**
     * Set only by externalLoginWeixin or externalLoginQQ, and read when code 83 opens the
     * bind-mobile screen; that read throws if neither method ran first.
     */
    private lateinit var uuid: String
    /**
     * openid, nikeName and headimgurl are set only by externalLoginWeixin and read only when type
     * is 2.
     */
    private lateinit var openid: String
    private lateinit var headimgurl: String
    /**
     * The QQ button sets 1 and the WeChat button sets 2; it is passed to the bind-mobile screen,
     * and 2 also adds the WeChat profile extras.
     */
    var type = 1
    private lateinit var nikeName: String
    /**
     * Chooses how a login result is handled: false signs in analytics under typeName and allows
     * the code 83 redirect, while true saves phone and toasts every error; both the QQ and WeChat
     * buttons set false.
     */
    var codeAndPassLogin = false
    /**
     * Copied from the login response before the profile is requested, then posted in LoginEvent
     * once the profile arrives.
     */
    private lateinit var accessToken: String
    /**
     * Either qq or wechat, set by the clicked button; used as the analytics provider and passed as
     * name to the bind-mobile screen.
     */
    private lateinit var typeName: String
    private lateinit var phone: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments (fragment not built by newInstance), param1 and param2 stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
        // Created here in onCreate so the observers registered in onCreateView and the
        // externalLogin methods share one fragment-scoped instance.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRootView = inflater.inflate(R.layout.fragment_wei_chat_login, container, false)
        mRootView.findViewById<View>(R.id.clause).setOnClickListener {
            // Ignores rapid repeat taps so the agreement page opens only once.
            if (AppUtils.isFastDoubleClick()) return@setOnClickListener
            startActivity(
                    Intent(mRootView.context, WebViewAty::class.java)
                            .putExtra("url", "https://api.app.example/public/userAgreement")
                            .putExtra("title", "服务条款")
            )
        }
        (mRootView.findViewById<View>(R.id.chang_login_img) as ImageView).setImageResource(R.mipmap.icons_login_phone)
        (mRootView.findViewById<View>(R.id.chang_login_text) as TextView).text = "账号密码登录"
        mRootView.findViewById<View>(R.id.verification_login).setOnClickListener {
            (activity as LoginActivity).jumpPage("verification")
        }
        mRootView.findViewById<View>(R.id.qq_login).setOnClickListener {
            if (AppUtils.isFastDoubleClick()) return@setOnClickListener
            typeName = "qq"
            codeAndPassLogin = false
            type = 1
            (activity as LoginActivity).jumpPage("qq", "wechat")
        }
        // The view with id wechat_login opens the "account" page; its icon and label are set just
        // above to the phone icon and the account-password text.
        mRootView.findViewById<View>(R.id.wechat_login).setOnClickListener {
            if (AppUtils.isFastDoubleClick()) return@setOnClickListener
            (activity as LoginActivity).jumpPage("account")
        }
        mRootView.findViewById<View>(R.id.wechat_login_layout).setOnClickListener {
            if (AppUtils.isFastDoubleClick()) return@setOnClickListener
            codeAndPassLogin = false
            typeName = "wechat"
            type = 2
            (activity as LoginActivity).jumpPage("wechat", "wechat")
        }
        viewModel.loginBeans.observe(viewLifecycleOwner, Observer {
            // A Loading status shows progress and stops here; any other status first dismisses the
            // progress, then handles data or error.
            if (it.status == Status.Loading) {
                showLoading()
                return@Observer
            }
            dismissLoading()
            if (it.data != null) {
                it.data.run {
                    // Registers the user id as a push alias of type "android"; the callback
                    // ignores the result.
                    PushAgent.getInstance(mRootView.context)
                            .setAlias(
                                    it.data.userId.toString(),
                                    "android", object : UTrack.ICallBack {
                                override fun onMessage(isSuccess: Boolean, message: String?) {
                                }
                            })
                    Log.i("xiao", "进入此处")
                    // Inside run, accessToken and refreshToken resolve to the response's
                    // properties, not to the fragment's field.
                    SPutils.save(mRootView.context, "accessToken", accessToken)
                    SPutils.save(mRootView.context, "refreshToken", refreshToken)
                    // The expires-in values are seconds and are stored as absolute millisecond
                    // times; for example, accessExpiresIn 7200 is saved as now plus 7,200,000 ms.
                    SPutils.saveTokenTime(
                            mRootView.context,
                            accessExpiresIn * 1000L + System.currentTimeMillis()
                    )
                    SPutils.saveRefreshTokenTime(
                            mRootView.context,
                            refreshExpiresIn * 1000L + System.currentTimeMillis()
                    )
                    SPutils.save(mRootView.context, "userId", userId.toString())
                    if (codeAndPassLogin) {
                        SPutils.save(mRootView.context, "username", this@WeiChatLoginFragment.phone)
                        SPutils.save(mRootView.context, "phone", this@WeiChatLoginFragment.phone)
                        MobclickAgent.onProfileSignIn(userId.toString())
                    } else {
                        MobclickAgent.onProfileSignIn(this@WeiChatLoginFragment.typeName, userId.toString())
                    }
                    // Must be set before getUserinfo, because the userInfo observer posts this
                    // field in the LoginEvent.
                    this@WeiChatLoginFragment.accessToken = it.data.accessToken
                    // mContext is set before getUserinfo runs; the profile result arrives in the
                    // userInfo observer below.
                    viewModel.run {
                        mContext = mRootView.context
                        Log.i("xiao", "这一步进入此处")
                        getUserinfo()
                    }
                }
            } else if (it.error != null) {
                if (!codeAndPassLogin) {
                    // In QQ or WeChat login, code 83 sends the user to bind a phone number with
                    // the cached identity; any other error is only toasted.
                    if (it.code != null && it.code == 83) {
                        startActivity(
                                Intent(mRootView.context, BindMobileAtyX::class.java)
                                        .putExtra("type", type)
                                        .putExtra("uuid", uuid)
                                        .putExtra("name", typeName).also {
                                            // Only WeChat login (type 2) supplies openid, nickname
                                            // and avatar, so for QQ these lateinit fields are
                                            // never read.
                                            if (type == 2) {
                                                it.putExtra("openId", openid)
                                                        .putExtra("nikeName", nikeName)
                                                        .putExtra("headimgurl", headimgurl)
                                            }
                                        }
                        )
                    } else {
                        ToastUtil.showShort(mRootView.context, it.error)
                    }
                } else {
                    ToastUtil.showShort(mRootView.context, it.error)
                }
            }
        })
        // Second step of login: stores the profile in preferences, announces the login with the
        // saved token and closes the login activity half a second later.
        viewModel.userInfo.observe(viewLifecycleOwner, Observer {
            if (it.data != null) {
                it.data.run {
                    // communityRoleId is kept both in memory through AppLifecycleVariable.member
                    // and in preferences.
                    AppLifecycleVariable.member = communityRoleId
                    SPutils.save(mRootView.context, "username", phone)
                    SPutils.save(mRootView.context, "communityRoleId", communityRoleId)
                    SPutils.save(mRootView.context, "phone", phone)
                    SPutils.save(mRootView.context, "status", status)
                    SPutils.save(mRootView.context, "havepsw", isPwdFlag)
                    SPutils.save(mRootView.context, "introduction", introduction)
                    SPutils.save(mRootView.context, "headImag", it.data!!.avatar)
                    LiveEventBus.get(LoginEvent::class.java).post(LoginEvent(this@WeiChatLoginFragment.accessToken))
                    ToastUtil.showShort(mRootView.context, "登录成功")
                    Log.i("xiao", "确实登录成功了")
                    //延迟0.5秒关闭页面
                    mRootView.findViewById<View>(R.id.wechat_login_layout).postDelayed({
                        (activity as LoginActivity).finish()
                    }, 500)
                }
            } else if (it.error != null) {
                ToastUtil.showShort(mRootView.context, it.error)
            }
        })
        return mRootView
    }

    /**
     * Caches the WeChat identity so that a code 83 result can forward it to the bind-mobile
     * screen; the login result arrives in the loginBeans observer.
     */
    fun externalLoginWeixin(uuid: String, openid: String, nikeName: String, headimgurl: String) {
        this.uuid = uuid
        this.openid = openid
        this.nikeName = nikeName
        this.headimgurl = headimgurl
        Log.i("xiao", "页面来源微信" + headimgurl)
        viewModel.externalLoginWeixin(uuid, openid, nikeName, headimgurl)
    }

    /**
     * QQ keeps only uuid and passes "qq" as the type name to the view model.
     */
    fun externalLoginQQ(uuid: String) {
        this.uuid = uuid
        viewModel.externalLoginQQ(uuid, "qq")
    }

    /**
     * newInstance stores param1 and param2, which default to empty strings, in arguments; onCreate
     * reads them back into fields.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
                WeiChatLoginFragment().apply {
                    arguments = Bundle().apply {
                        putString("param1", param1)
                        putString("param2", param2)
                    }
                }
    }
}
