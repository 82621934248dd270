/*
 * Reports the outcome of a one-step coupon claim to a GetDataListener; the payload is untyped Any,
 * so callers learn little beyond success or error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

//一键领取优惠券
class AkeyToGetCouponObserver(private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    /**
     * Hands the wrapped result to the listener.
     */
    override fun onSuccess(t: Any) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // The code is kept, and a null message is replaced by fixed text.
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }

}
