package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

/**
 * Both outcomes are stored in the ref, then passed to the listener as the same value.
 */
class TakeLooseChangeObserver(newDataListener: GetDataListener<Lcee<String>>?, private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))
    }

    /**
     * Failure without a message uses a network-error text and keeps the server code.
     */
    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
