package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * The ref holds the latest result before the listener runs, for content and errors alike.
 */
class TakeMoneyObserver(newDataListener: GetDataListener<Lcee<Any>>?, private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    private val data = Ref.ObjectRef<Lcee<Any>>()
    override fun onSuccess(t: Any) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * A null message becomes a network-error text, and the original code is kept.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code);
        getDataListener.complete(data.element)
    }
}
