package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Every outcome goes into the observer's holder first, so the listener and the holder always see the
 * same Lcee.
 */
class HomeAdverObserver(newDataListener: GetDataListener<Lcee<HomeAdverBean>>?, private val getDataListener: GetDataListener<Lcee<HomeAdverBean>>) : BaseObserver<HomeAdverBean>() {
    private val data = Ref.ObjectRef<Lcee<HomeAdverBean>>()
    override fun onSuccess(t: HomeAdverBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
         data.element = Lcee.error(message?:"网络异常",code)
         getDataListener.complete(data.element)
    }
}
