/*
 * Older phone-code login fragment that shares LoginViewModel with its activity. Requests use
 * callback-style view-model methods rather than LiveData. The resend countdown runs on a
 * java.util.Timer: initTimer ticks once a second on a background thread, decrements innertime and
 * sends a message per tick. A main-thread Handler turns each message into the countdown text and,
 * on the final message, restores the request button. The WeChat, QQ and account links call
 * LoginActivity.jumpPage with "verification" as the source.
 */
package com.galvania.ui.comm

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.galvania.R
import com.galvania.base.BaseViewModel
import com.galvania.utils.RegexPatternUtil
import com.galvania.utils.ToastUtils
import com.galvania.viewmodel.LoginViewModel
import kotlinx.android.synthetic.main.fgment_verification_login.*
import java.util.Timer
import java.util.TimerTask

/**
 * A simple [Fragment] subclass.
 * Use the [VerificationCodeLoginFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
class VerificationCodeLoginFragment : Fragment() {

    private lateinit var viewModel: LoginViewModel
    /**
     * Countdown timer; it is cancelled before initTimer replaces it, so only one runs at a time.
     */
    private var timer: Timer?=null

    override fun onCreateView(
        @NonNull inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fgment_verification_login, container, false)
    }
    override fun onStart() {
        super.onStart()
    }
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(@NonNull view: View, savedInstanceState: Bundle?) {
        // Scoped to the activity, so this fragment shares one LoginViewModel with any other
        // fragment that uses requireActivity().
        viewModel = ViewModelProviders.of(requireActivity()).get(LoginViewModel::class.java)


        // A 20-second countdown starts as soon as the view is created, before any code is
        // requested.
        timer?.cancel()
        timer= initTimer(20)

        bt_login.isClickable=false
        bt_login.isFocusable=true
        bt_login.isEnabled=true
        bt_req_login.setOnClickListener {
           val  phnubber = et_login_phn.text.toString()
            // An empty phone, an invalid phone and a valid phone are handled separately; only a
            // valid phone sends a request.
            if (TextUtils.isEmpty(phnubber)) {
                Log.i("xiao", "这里是否执行")
                com.galvania.utils.ToastUtils.showShort(requireContext(), "请输入手机号码")
                return@setOnClickListener

            }else if (RegexPatternUtil.isMobilePhone(phnubber)){
                //请求验证码
                viewModel.getVerificationCode(phnubber,"login",requireContext(),object :BaseViewModel.networkCallBack{
                    override fun onSuccess(data: Any?) {
                        // The callback can arrive after the view is gone; returning early keeps it
                        // from touching destroyed views.
                        if (this@VerificationCodeLoginFragment.view == null) return
                        ToastUtils.showShort(requireContext(),"验证码已发送成功")
                        timer?.cancel()
                        // A successful send restarts the 20-second countdown from the top.
                        timer = initTimer(20)
                        bt_req_login.isClickable=false
                    }

                    // Only failure code 500 shows a toast; other codes are silent.
                    override fun onFailure(change: Int) {
                        if (change == 500){
                            ToastUtils.showShort(requireContext(),"验证码发送失败")
                        }
                    }

                })

            }else{
                ToastUtils.showShort(requireContext(),"请输入正确的手机号码")
            }

        }

        bt_login.setOnClickListener {
            val  phnubber = et_login_phn.text.toString()
            var code=et_ver_code.text.toString()
            // An invalid phone or an empty code shows a toast. Only a valid phone with a code
            // goes to regPhonLog.
            if (!RegexPatternUtil.isMobilePhone(phnubber)){
                ToastUtils.showShort(requireContext(),"请输入正确的手机号码")
            }else if (TextUtils.isEmpty(code)){
                ToastUtils.showShort(requireContext(),"验证码不能为空")

            }else{
                viewModel.regPhonLog(phnubber,code,requireContext())

            }

        }

        llytWeixin.setOnClickListener {
            (requireActivity()as LoginActivity).jumpPage("wechat","verification")
        }


        llytqq.setOnClickListener {
            (requireActivity()as LoginActivity).jumpPage("qq","verification")
        }

        tvAccount.setOnClickListener {
            (requireActivity()as LoginActivity).jumpPage("account")
        }

        et_login_phn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                var text=p0.toString()
                val phe = et_ver_code.text.toString()

                // Kotlin's and does not short-circuit, so isMobilePhone runs even on empty text.
                // Request is clickable for a valid phone; login also needs a non-empty code.
                bt_req_login.isClickable=!TextUtils.isEmpty(text) and RegexPatternUtil.isMobilePhone(text)
                bt_login.isClickable=!TextUtils.isEmpty(text) and RegexPatternUtil.isMobilePhone(text) and !TextUtils.isEmpty(phe)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })

        et_ver_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val phe = et_login_phn.text.toString()
                val code=et_ver_code.text.toString()
                // This watcher sets isEnabled, while the phone watcher sets isClickable on the
                // same button.
                bt_login.isEnabled=!TextUtils.isEmpty(code) and !TextUtils.isEmpty(phe) and RegexPatternUtil.isMobilePhone(phe)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })


    }

    override fun onDestroy() {
        super.onDestroy()
        timer!!.cancel()
    }

    /**
     *请求验证码按钮图像计时器
     */
    @SuppressLint("HandlerLeak", "SetTextI18n")
    private val handler = object : Handler(){
        override fun handleMessage(msg: Message) {
            // Messages can arrive after the view is destroyed; a null view drops them.
            if (this@VerificationCodeLoginFragment.view == null) return
            // what == 1: countdown tick, otherwise the countdown has finished
            if (msg.what == 1) {
                // Shows innertime after the Timer has already decremented it. With 20, the first
                // tick shows 19 and the last tick shows 0.
                stringBuilder=(innertime).toString()
                tvCode.text=stringBuilder+"s 后重新获取"
            }else{
                tvCode.text="获取验证码"
                stringBuilder=(innertime).toString()
                bt_req_login.isClickable=true
                bt_req_login.isEnabled=true

            }
        }
    }
    /**
     * Seconds remaining; the Timer thread writes it and the handler reads it.
     */
    private var innertime=0
    private lateinit var stringBuilder:String
    /**
     * Upper bound set by initTimer; a value of innertime outside 1..length ends the countdown.
     */
    private var length=20
    /**
     * Schedules a Timer that fires at once and then every 1000 ms. Each run where 0 < innertime ≤
     * length posts a tick and decrements innertime. The first run that fails this posts a finish
     * message and cancels itself. With leng 20 that is 20 ticks and then a finish, about 20
     * seconds.
     */
    private fun initTimer(leng: Int):Timer{

        innertime=leng
        length=leng
        // Daemon thread, so the timer does not keep the process alive.
        val timer=Timer("forecast_jszs", true)
        timer.schedule(object:TimerTask(){
            @SuppressLint("SetTextI18n")
            override fun run() {
                if (innertime >0 && innertime <= length){

                    stringBuilder = (innertime--).toString()
                    var message= Message()
                    message.what = 1
                    handler.sendMessage(message)

                }else{
                    var message= Message()
                    handler.sendMessage(message)
                    timer.cancel()
                }
            }
        },0,1000)

        return timer
    }

    companion object {

        @JvmStatic
        fun newInstance(param1: String = "", param2: String = "") =
                VerificationCodeLoginFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_PARAM1, param1)
                        putString(ARG_PARAM2, param2)
                    }
                }
    }


    /**
     * Entry points called by LoginActivity. They pass the activity to the view model instead of
     * keeping the identity in this fragment.
     */
    public fun externalLoginQQ(uuid:String){
        viewModel.externalLoginQQ(uuid,requireActivity())
    }

    public fun externalLoginWeixin(uuid:String,openid:String,nikeName:String,headimgurl:String){
        viewModel.externalLoginWexing(uuid,openid,nikeName,headimgurl,requireActivity())
    }
}
