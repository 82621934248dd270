package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class FavouriteObserver(newDataListener: GetDataListener<Lcee<String>>?, private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    private val data = Ref.ObjectRef<Lcee<String>>()
    /**
     * Stores the result in the observer's ref first, then notifies with the same value.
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
