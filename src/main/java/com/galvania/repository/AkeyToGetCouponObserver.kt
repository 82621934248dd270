package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

//一键领取优惠券
class AkeyToGetCouponObserver (private val data: Ref.ObjectRef<Any?>,
                               private val getDataListener: GetDataListener
): BaseObserver<Any>(){
    /**
     * Stores the wrapped result in the shared ref before notifying, so a listener reading the ref
     * sees it.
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
