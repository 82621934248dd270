package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class NewProductObserver(newDataListener: GetDataListener<Lcee<List<ProductBean>>>?, private val getDataListener: GetDataListener<Lcee<List<ProductBean>>>) : BaseObserver<List<ProductBean>>() {
    private val data = Ref.ObjectRef<Lcee<List<ProductBean>>>()
    /**
     * The list is wrapped as given, so an empty list is still reported as content, not as an
     * error.
     */
    override fun onSuccess(t: List<ProductBean>) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }

}
