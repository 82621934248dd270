package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class AppliedCodeObserver (private val data: Ref.ObjectRef<Any?>,
                           private val getDataListener: GetDataListener):BaseObserver<Any>(){
    /**
     * The payload is passed through untyped; the cast to Lcee holds because element was assigned
     * one line above.
     */
    override fun onSuccess(t: Any) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element  as Lcee)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element  as Lcee)
    }
}
