package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.datasource.GetDataListener

/**
 * Both callbacks end in complete, so the listener is told once per callback, on success or
 * failure.
 */
class ProductParamListObserver(private val getDataListener: GetDataListener<Lcee<ProductListBean>>) : BaseObserver<ProductListBean>() {
    override fun onSuccess(t: ProductListBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
