/*
 * Turns a String response into an Lcee value for a GetDataListener, with no parsing of the string
 * on the way.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

/**
 * Both outcomes are passed to the listener.
 */
class TakeLooseChangeObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message falls back to a fixed text. The failure code stays with the error.
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
