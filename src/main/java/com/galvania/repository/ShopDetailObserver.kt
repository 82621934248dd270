/*
 * Reports a ShopDetailBean request to the listener as Lcee content on success, or as Lcee error
 * with code and message on failure.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.datasource.GetDataListener

class ShopDetailObserver(private val getDataListener: GetDataListener<Lcee<ShopDetailBean>>) : BaseObserver<ShopDetailBean>() {
    override fun onSuccess(t: ShopDetailBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message is replaced by the fixed fallback text.
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
