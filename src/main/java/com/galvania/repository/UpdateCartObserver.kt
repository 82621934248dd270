/*
 * Hands an UpdateCartBean response to a GetDataListener by wrapping it in an Lcee value. Failures
 * are wrapped as errors instead.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.UpdateCartBean
import com.galvania.model.datasource.GetDataListener

 class UpdateCartObserver(private val getDataListener: GetDataListener<Lcee<UpdateCartBean>>) : BaseObserver<UpdateCartBean>() {
    override fun onSuccess(t: UpdateCartBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message gets a fixed fallback text. The code is carried unchanged into the error.
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
