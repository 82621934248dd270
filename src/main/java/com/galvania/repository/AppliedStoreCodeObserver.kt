package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.AppliedStroreListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class AppliedStoreCodeObserver (private val data: Ref.ObjectRef<Any?>,
                                private val getDataListener: GetDataListener):BaseObserver<AppliedStroreListBean>(){
    override fun onSuccess(t: AppliedStroreListBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element  as Lcee)
    }

    /**
     * Both callbacks end in one complete call, with success as content and failure as error, each
     * stored first.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element  as Lcee)
    }
}
