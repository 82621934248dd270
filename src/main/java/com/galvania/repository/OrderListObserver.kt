/*
 * Forwards the order list from a request, or its failure, to the caller's listener as Lcee.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.OrderBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class OrderListObserver(private val getDataListener: GetDataListener<Lcee<List<OrderBean>>>) : BaseObserver<List<OrderBean>>() {
    /**
     * An empty order list is still reported as content.
     */
    override fun onSuccess(t: List<OrderBean>) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // The error keeps the code from the failure, and only the message gets a default.
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
