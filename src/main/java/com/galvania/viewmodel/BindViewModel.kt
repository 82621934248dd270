/*
 * Runs account-binding and SMS-code requests and posts each outcome as a Lcee into its own
 * MutableLiveData for observers. Each method builds a NetworkService from the inherited mContext,
 * runs the API call inside async within launch, converts the reply with dataConvert, and posts the
 * content. If the call fails, launch's second block posts Lcee.error instead.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class BindViewModel : BaseViewModel() {
    val bindAccountBean: MutableLiveData<Lcee<String>> = MutableLiveData<Lcee<String>>()
    val bindAccountWinxBean: MutableLiveData<Lcee<String>> = MutableLiveData<Lcee<String>>()
    val smsCode: MutableLiveData<Lcee<String>> = MutableLiveData<Lcee<String>>()

    fun bindAccount(uuid: String, type: String, phone: String, captcha: String) {
        launch(
            {
                // A new NetworkService is built for every call from whatever mContext holds at
                // that moment.
                val result = async { dataConvert(NetworkService(mContext).apiService.bindAccount( uuid, type, phone, captcha)) }
                bindAccountBean.value = Lcee.content(result.await())
            },
            {
                bindAccountBean.value = Lcee.error(it)
            }
        )
    }
    fun bindAccountWeiX(uuid: String,openId: String, type: String, phone: String, captcha: String) {
        launch(
            {
                val result = async { dataConvert(NetworkService(mContext).apiService.bindAccountWeiX(uuid,openId, type, phone, captcha)) }
                bindAccountWinxBean.value = Lcee.content(result.await())
            },
            {
                bindAccountWinxBean.value = Lcee.error(it)
            }
        )
    }
    fun getSmsCode( type:String,phone: String) {
        // Loading is posted synchronously before the request starts, so observers see it ahead of
        // the content or the error; the two bind methods post no loading state.
        smsCode.value=Lcee.loading()
        launch(
            {
                val result = async { dataConvert(NetworkService(mContext).apiService.getSmsCode(type, phone)) }
                smsCode.value = Lcee.content(result.await())
            },
            {
                smsCode.value = Lcee.error(it)
            }
        )
    }
}
