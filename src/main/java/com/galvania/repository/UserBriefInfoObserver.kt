/*
 * Passes whatever a request returns, typed only as Any, to the listener as Lcee content, or a
 * failure as Lcee error with its code.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class UserBriefInfoObserver(private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    override fun onSuccess(t: Any) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))
    }
}
