package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.AddCartBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

//添加购物车返回查询
class AddCartObserver (private val data: Ref.ObjectRef<Any?>,
                       private val getDataListener: GetDataListener
):BaseObserver<AddCartBean>(){
    override fun onSuccess(t: AddCartBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element  as Lcee)
    }

    /**
     * Failure still completes the listener, with an error whose message defaults to fixed text
     * when none is given.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element  as Lcee)
    }
}
