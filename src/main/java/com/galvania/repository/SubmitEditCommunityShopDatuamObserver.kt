package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Accepts any response type; success wraps whatever arrives, and both paths set the ref before
 * completing.
 */
class SubmitEditCommunityShopDatuamObserver(newDataListener: GetDataListener<Lcee<Any>>?, private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    private val data = Ref.ObjectRef<Lcee<Any>>()
    override fun onSuccess(t: Any) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * A null failure message is replaced with a network-error text so the error is never empty.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code);
        getDataListener.complete(data.element)
    }
}
