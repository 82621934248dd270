package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

//删除购物车返回查询
class DeleteCartObserver(newDataListener: GetDataListener<Lcee<String>>?, private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    private val data = Ref.ObjectRef<Lcee<String>>()
    /**
     * The success payload is the raw string result, wrapped as content with no parsing or checks
     * here.
     */
    override fun onSuccess(t: String) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element)
    }
}
