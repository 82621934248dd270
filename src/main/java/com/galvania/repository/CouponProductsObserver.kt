/*
 * Passes a ProductListBean of coupon products to a GetDataListener as Lcee content, or an Lcee
 * error keeping the failure code and a fallback message.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.datasource.GetDataListener

class CouponProductsObserver(private val getDataListener: GetDataListener<Lcee<ProductListBean>>) : BaseObserver<ProductListBean>() {
    override fun onSuccess(t: ProductListBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
