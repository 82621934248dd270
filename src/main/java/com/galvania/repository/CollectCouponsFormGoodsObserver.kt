package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class CollectCouponsFormGoodsObserver(newDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>?, private val getDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>) : BaseObserver<List<CollectcouponBean>>() {
    private val data = Ref.ObjectRef<Lcee<List<CollectcouponBean>>>()
    /**
     * The coupon list is passed on unchanged; an empty list arrives as content rather than as an
     * error.
     */
    override fun onSuccess(t: List<CollectcouponBean>) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code)
        getDataListener.complete(data.element)
    }
}
