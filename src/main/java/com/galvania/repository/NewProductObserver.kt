/*
 * Relays a product-list request's outcome to the listener as Lcee: the list as content, or an
 * error with its code.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.datasource.GetDataListener

class NewProductObserver(private val getDataListener: GetDataListener<Lcee<List<ProductBean>>>) : BaseObserver<List<ProductBean>>() {
    override fun onSuccess(t: List<ProductBean>) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message falls back to a fixed network-error text.
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }

}
