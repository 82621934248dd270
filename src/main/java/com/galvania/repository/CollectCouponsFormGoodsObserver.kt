/*
 * Hands the coupons collectable for goods, a list of CollectcouponBean, to a GetDataListener as
 * Lcee content, and failures as an Lcee error with their code.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class CollectCouponsFormGoodsObserver(private val getDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>) : BaseObserver<List<CollectcouponBean>>() {
    override fun onSuccess(t: List<CollectcouponBean>) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
