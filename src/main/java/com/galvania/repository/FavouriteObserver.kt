package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class FavouriteObserver (private val data: Ref.ObjectRef<Any?>,
                         private val getDataListener: GetDataListener
):BaseObserver<String>(){
    /**
     * Stores the result in the shared ref first, then notifies; the cast holds because element was
     * just assigned.
     */
    override fun onSuccess(t: String) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element  as Lcee)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element  as Lcee)
    }
}
