package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Every outcome goes into the shared holder first, so the listener and the holder always see the
 * same Lcee.
 */
class GetHomeAdverObserver(private val data : Ref.ObjectRef<Lcee<*>>, private val getDataListener: GetDataListener) : BaseObserver<HomeAdverBean>() {

    override fun onSuccess(t: HomeAdverBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
         data.element = Lcee.error(message?:"网络异常",code)
         getDataListener.complete(data.element)
    }
}
