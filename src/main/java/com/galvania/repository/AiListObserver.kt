package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.AISkuListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class AiListObserver(newDataListener: GetDataListener<Lcee<AISkuListBean>>?, private val getDataListener: GetDataListener<Lcee<AISkuListBean>>) : BaseObserver<AISkuListBean>() {
    private val data = Ref.ObjectRef<Lcee<AISkuListBean>>()
    override fun onSuccess(t: AISkuListBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * Failure goes to the same listener as success, as an error with a fallback message when none
     * is given.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element)
    }
}
