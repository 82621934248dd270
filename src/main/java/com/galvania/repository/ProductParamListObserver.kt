package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Both callbacks end in complete, so the listener is told once per callback, on success or
 * failure, with the holder already updated.
 */
class ProductParamListObserver(newDataListener: GetDataListener<Lcee<ProductListBean>>?, private val getDataListener: GetDataListener<Lcee<ProductListBean>>) : BaseObserver<ProductListBean>() {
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
