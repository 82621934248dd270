package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

/**
 * Accepts any response type; success wraps whatever arrives, and both paths complete.
 */
class SubmitEditCommunityShopDatuamObserver(private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    override fun onSuccess(t: Any) {
        getDataListener.complete(Lcee.content(t))
    }

    /**
     * A null failure message is replaced with a network-error text so the error is never empty.
     */
    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
