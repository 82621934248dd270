package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Results reach the caller two ways, through the shared holder and through complete, and the
 * holder is written first.
 */
class GetProductSkuObserver(private val data : Ref.ObjectRef<Lcee<*>>, private val getDataListener: GetDataListener) : BaseObserver<PropertyBean>() {

    override fun onSuccess(t: PropertyBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
