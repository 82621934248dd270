/*
 * Adapts a PropertyBean request to Lcee: onSuccess wraps the bean as content, and onFailed wraps
 * the code and message as an error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

/**
 * Each result reaches the caller through complete.
 */
class ProductSkuObserver(private val getDataListener: GetDataListener<Lcee<PropertyBean>>) : BaseObserver<PropertyBean>() {
    override fun onSuccess(t: PropertyBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // When message is null, the fixed fallback text is used instead.
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
