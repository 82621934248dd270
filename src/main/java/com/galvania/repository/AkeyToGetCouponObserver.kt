package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

//一键领取优惠券
class AkeyToGetCouponObserver(newDataListener: GetDataListener<Lcee<Any>>?, private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    private val data = Ref.ObjectRef<Lcee<Any>>()
    /**
     * Stores the wrapped result in the observer's ref, then hands the same value to the listener.
     */
    override fun onSuccess(t: Any) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element)
    }

}
