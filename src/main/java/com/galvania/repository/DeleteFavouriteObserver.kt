package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class DeleteFavouriteObserver (private val data: Ref.ObjectRef<Any?>,
                          private val getDataListener: GetDataListener
):BaseObserver<String>(){
    override fun onSuccess(t: String) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element  as Lcee)
    }

    /**
     * The error code is forwarded as received; a null message is replaced by fixed text before
     * notifying.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element  as Lcee)
    }
}
