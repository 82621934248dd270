package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class ShopDetailObserver(newDataListener: GetDataListener<Lcee<ShopDetailBean>>?, private val getDataListener: GetDataListener<Lcee<ShopDetailBean>>) : BaseObserver<ShopDetailBean>() {
    private val data = Ref.ObjectRef<Lcee<ShopDetailBean>>()
    override fun onSuccess(t: ShopDetailBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * The failure code is kept. A null message is swapped for the default network error text
     * before reporting.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
