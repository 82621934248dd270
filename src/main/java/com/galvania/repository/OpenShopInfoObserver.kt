package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.OpenShopInfoBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class OpenShopInfoObserver(newDataListener: GetDataListener<Lcee<OpenShopInfoBean>>?, private val getDataListener: GetDataListener<Lcee<OpenShopInfoBean>>) : BaseObserver<OpenShopInfoBean>() {
    private val data = Ref.ObjectRef<Lcee<OpenShopInfoBean>>()
    override fun onSuccess(t: OpenShopInfoBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * Only the message gets a fallback when it is null. The code is passed on unchanged, and
     * complete always follows the write.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
