package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * This follows the same flow as the other ProductListBean observer: set the observer's holder, then
 * report it through complete, on success and on failure.
 */
class ProductListWasGlobObserver(newDataListener: GetDataListener<Lcee<ProductListBean>>?, private val getDataListener: GetDataListener<Lcee<ProductListBean>>) : BaseObserver<ProductListBean>() {
    private val data = Ref.ObjectRef<Lcee<ProductListBean>>()
    override fun onSuccess(t: ProductListBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
