package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.AISkuListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class AiListObserver (private val data: Ref.ObjectRef<Any?>,
                           private val getDataListener: GetDataListener):BaseObserver<AISkuListBean>(){
    override fun onSuccess(t: AISkuListBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element  as Lcee)
    }

    /**
     * Failure goes to the same listener as success, as an error with a fallback message when none
     * is given.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element  as Lcee)
    }
}
