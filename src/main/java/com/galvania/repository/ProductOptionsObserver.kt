package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.ScreeningPopuBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class ProductOptionsObserver(newDataListener: GetDataListener<Lcee<List<ScreeningPopuBean>>>?, private val getDataListener: GetDataListener<Lcee<List<ScreeningPopuBean>>>) : BaseObserver<List<ScreeningPopuBean>>() {
    private val data = Ref.ObjectRef<Lcee<List<ScreeningPopuBean>>>()
    override fun onSuccess(t: List<ScreeningPopuBean>) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * A null message becomes the default network error text, so an error Lcee never carries a null
     * message here.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
