/*
 * Fetches a topic's custom special data and claims coupons, exposing each request through LiveData
 * as loading, then content or error. Each method sets loading first, runs the API call in an async
 * block inside launch, and posts the awaited result or, through launch's second lambda, the
 * failure.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.CouponStatusBean
import com.galvania.bean.CustomSpecialBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class CustomSpecialViewModel : com.galvania.viewmodel.BaseViewModel() {
    val customSpecialBean = MutableLiveData<Lcee<CustomSpecialBean>>()
    fun getCustomSpecial(topicId: String) {
        customSpecialBean.value = Lcee.loading()
        launch({
            val result = async {
                NetworkService(mContext).apiService.getCustomSpecial(topicId).dataConvert()
            }
            customSpecialBean.value = Lcee.content(result.await())

        }, {
            // Replaces the loading state, so observers never see loading left hanging after a
            // failure.
            customSpecialBean.value = Lcee.error(it)
        })
    }

    val receiveCouponBean=MutableLiveData<Lcee<CouponStatusBean>>()
    fun receiveCoupon(couponId: String,position:Int,index:Int){
        receiveCouponBean.value = Lcee.loading()
        launch({
            val result = async {
                NetworkService(mContext).apiService.receiveCoupon(couponId).dataConvert()
            }
            // Pairs the response with the caller's position and index, passed through unchanged.
            receiveCouponBean.value = Lcee.content(CouponStatusBean(result.await(),position,index))
        }, {
            receiveCouponBean.value = Lcee.error(it)
        })
    }

}
