/*
 * Bridges an untyped BaseObserver<Any> to a GetDataListener<Lcee<Any>>, so whatever body the
 * response carries is wrapped as content without any cast or check.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

/**
 * Success and failure both hand their result to the listener.
 */
class SubmitEditCommunityShopDatuamAvatarObserver(private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    override fun onSuccess(t: Any) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message falls back to a fixed text. The code travels with the error so callers
        // can tell failures apart.
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
