package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Each outcome is written to the observer's holder before complete is called, so the holder and the
 * listener see the same value.
 */
class GetFreightObserver(newDataListener: GetDataListener<Lcee<String>>?, private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    private val data = Ref.ObjectRef<Lcee<String>>()
    override fun onFailed(code: Int, message: String?) {
        // A null message falls back to the default network error text. The code is passed on
        // unchanged.
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)//回报状态
    }
    override fun onSuccess(t: String) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)//回报状态
    }
}
