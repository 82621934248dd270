package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

//领取优惠券
class CouponsObserver (private val data: Ref.ObjectRef<Any?>,
                       private val getDataListener: GetDataListener
):BaseObserver<Any>(){
    /**
     * The claim result is untyped and forwarded as is; the cast is sound since element was just
     * set.
     */
    override fun onSuccess(t: Any) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element  as Lcee)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element  as Lcee)
    }
}
