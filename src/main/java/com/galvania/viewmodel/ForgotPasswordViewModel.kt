/*
 * Exposes three phone-based requests: password reset, registration check and SMS code, each on its
 * own LiveData of Lcee state. Each method runs its API call inside launch, converts the response
 * with dataConvert, and posts content on success or error through launch's second lambda.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch

import kotlinx.coroutines.async

class ForgotPasswordViewModel:BaseViewModel() {
    val verifyBean = MutableLiveData<Lcee<String>>()
    val forgetPasswordBean = MutableLiveData<Lcee<String>>()

    val smsCode=MutableLiveData<Lcee<String>>()

    fun forgetPassword(password:String,phone:String,captcha:String){
        // Loading is posted synchronously before the request starts, so observers see it ahead of
        // any content or error.
        forgetPasswordBean.value = Lcee.loading()
        launch({
            val data = async {
                dataConvert(NetworkService(mContext).apiService.forgetPassword(password,phone,captcha))
            }
            forgetPasswordBean.value = Lcee.content(data.await())
        },{
            forgetPasswordBean.value =Lcee.error(it)
        })
    }

    /**
     * Unlike the other two methods, this posts no loading state, so verifyBean only receives
     * content or error.
     */
    fun verifyIsRegister(phone:String){
        launch({
            val data = async {
                dataConvert(NetworkService(mContext).apiService.verifyIsRegister(phone))
            }
            verifyBean.value = Lcee.content(data.await())
        },{
            verifyBean.value =Lcee.error(it)
        })
    }

    fun getSmsCode(type:String, phone:String){
        smsCode.value=Lcee.loading()
        launch({
            val data = async {
                dataConvert(NetworkService(mContext).apiService.getSmsCode(type, phone))
            }
            smsCode.value=Lcee.content(data.await())
        },{
            smsCode.value=Lcee.error(it)
        })
    }
}
