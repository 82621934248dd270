package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.OrderBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class OrderListObserver(newDataListener: GetDataListener<Lcee<List<OrderBean>>>?, private val getDataListener: GetDataListener<Lcee<List<OrderBean>>>) : BaseObserver<List<OrderBean>>() {
    private val data = Ref.ObjectRef<Lcee<List<OrderBean>>>()
    /**
     * An empty order list is still reported as content. The holder is written first, so complete
     * receives the stored value.
     */
    override fun onSuccess(t: List<OrderBean>) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
