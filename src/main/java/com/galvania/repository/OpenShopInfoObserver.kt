/*
 * Wraps the OpenShopInfoBean returned by a request, or the failure code and message, in Lcee and
 * passes it to the listener supplied by the caller.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.OpenShopInfoBean
import com.galvania.model.datasource.GetDataListener

class OpenShopInfoObserver(private val getDataListener: GetDataListener<Lcee<OpenShopInfoBean>>) : BaseObserver<OpenShopInfoBean>() {
    override fun onSuccess(t: OpenShopInfoBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
