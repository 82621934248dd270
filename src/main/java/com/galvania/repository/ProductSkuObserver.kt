package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Each result is written to the observer's holder first, then reaches the caller through
 * complete.
 */
class ProductSkuObserver(newDataListener: GetDataListener<Lcee<PropertyBean>>?, private val getDataListener: GetDataListener<Lcee<PropertyBean>>) : BaseObserver<PropertyBean>() {
    private val data = Ref.ObjectRef<Lcee<PropertyBean>>()
    override fun onSuccess(t: PropertyBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
