/*
 * Forwards the string from the favourite call to a GetDataListener as Lcee content; failures
 * become an Lcee error with the code and a fallback message.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class FavouriteObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    /**
     * Notifies the listener with the wrapped result.
     */
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
