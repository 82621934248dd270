/*
 * Runs the register, SMS-verify, SMS-code, password-login and user-info API calls for the UI. Each
 * method builds a NetworkService from the inherited context and runs one request in async inside
 * launch. It then stores the awaited, converted result, or the failure, as an Lcee in that
 * method's own LiveData. Callers observe these fields rather than using return values.
 */
package com.galvania.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.LoginBean
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class RegisterViewModel : BaseViewModel() {
    /**
     * Each field keeps only the latest outcome of its method, so a repeated call overwrites the
     * previous state.
     */
    val smsVerifyBean = MutableLiveData<Lcee<String>>()
    val registerBean = MutableLiveData<Lcee<String>>()
    val smsCode = MutableLiveData<Lcee<String>>()
    val loginBeans = MutableLiveData<Lcee<LoginBean>>()
    val userInfo = MutableLiveData<Lcee<UserInfoBean>>()
    fun smsVerify(captcha: String, phone: String) = launch({
        val request = async { NetworkService(this@RegisterViewModel.mContext).apiService.smsVerify(captcha, phone).dataConvert() }
        smsVerifyBean.value = Lcee.content(request.await())
    }, {
        // The second lambda gets the failure value as it and turns it into an error state, so
        // observers see the failure.
        smsVerifyBean.value = Lcee.error(it)
    })

    fun accountRegister(password: String, phone: String, communityInviteCode: String) = launch({
        val request = async { NetworkService(this@RegisterViewModel.mContext).apiService.accountRegister(password, phone, communityInviteCode).dataConvert() }
        registerBean.value = Lcee.content(request.await())
    }, {
        registerBean.value = Lcee.error(it)
    })

    fun getSmsCode(type: String, phone: String) {
        // Only this method sets a loading state, and it does so before launching, so observers can
        // show progress; the others go straight to content or error.
        smsCode.value = Lcee.loading()
        launch({
            val requsets = async { NetworkService(this@RegisterViewModel.mContext).apiService.getSmsCode(type, phone).dataConvert() }
            smsCode.value = Lcee.content(requsets.await())
        }, {
            smsCode.value = Lcee.error(it)
        })
    }

    fun accounPasswLogin(username: String, password: String) = launch({
        Log.i("xiao","请问这里是否调用？")
        val requests = async { NetworkService(this@RegisterViewModel.mContext).apiService.accounPasswLogin(username, password).dataConvert() }
        loginBeans.value = Lcee.content(requests.await())

    }, {
        loginBeans.value = Lcee.error(it)
    })

    fun getUserinfo() {
        Log.i("xiao","是否调用进入此处")
        launch({
            val requstes = async { NetworkService(this@RegisterViewModel.mContext).apiService.getUserinfo().dataConvert() }
            userInfo.value = Lcee.content(requstes.await())
        }, {
            userInfo.value=Lcee.error(it)
        })
    }

}
