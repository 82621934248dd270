/*
 * Passes an untyped response to a GetDataListener as an Lcee value, whichever way the request
 * ends.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class TakeMoneyObserver(private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    override fun onSuccess(t: Any) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // The fixed fallback text stands in for a null message. The code is kept.
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
