/*
 * Runs three payment requests and publishes their outcomes as LiveData. Each method builds a
 * NetworkService from mContext, awaits one apiService call passed through dataConvert, and stores
 * the result as Lcee.content in its own field. A failure goes to launch's second lambda, which
 * stores Lcee.error in that same field.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.PayListBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class PayViewModel : BaseViewModel() {
    var payListBean = MutableLiveData<Lcee<PayListBean>>()
    var payorderBean = MutableLiveData<Lcee<String>>()
    var checkUnityOrderBean = MutableLiveData<Lcee<Boolean>>()

    fun getPayType() {
        launch({
            val comicList = async {
                NetworkService(mContext)
                        .apiService.getPayType().dataConvert()
            }.await()
            // Setting value directly must happen on the main thread, so this relies on the launch
            // block running there.
            payListBean.value = Lcee.content(comicList)
        }, {
            payListBean.value = Lcee.error(it)
        })

    }

    fun payOrderStr(orderNum: String, payType: String, sign: String) {
        launch({
            val comicList = async {
                // orderNum, payType and sign are sent to the request unchanged.
                NetworkService(mContext).apiService.payOrderStr(orderNum, payType, sign).dataConvert()
            }.await()
            payorderBean.value = Lcee.content(comicList)
        }, { payorderBean.value = Lcee.error(it) })
    }


    fun checkUnityOrder(orderId: String) {
        launch({
            val check = async {
                NetworkService(mContext).apiService.checkUnityOrder(orderId).dataConvert()
            }.await()

            checkUnityOrderBean.value = Lcee.content(check)
        }, {
            checkUnityOrderBean.value = Lcee.error(it)
        })

    }

}
