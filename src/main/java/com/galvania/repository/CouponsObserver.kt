/*
 * Forwards the result of claiming a coupon to a GetDataListener as Lcee content, or on failure as
 * an Lcee error with the received code.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

//领取优惠券
class CouponsObserver(private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    /**
     * The claim result is untyped and forwarded as is.
     */
    override fun onSuccess(t: Any) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
