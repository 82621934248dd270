/*
 * Bridges the BaseObserver callbacks for a NewCouponBean request to a GetDataListener, wrapping
 * the bean or the failure in Lcee.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.datasource.GetDataListener

/**
 * Complete runs once for each outcome.
 */
class NewCouponObserver(private val getDataListener: GetDataListener<Lcee<NewCouponBean>>) : BaseObserver<NewCouponBean>() {
    override fun onSuccess(t: NewCouponBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message falls back to a fixed text, and the code is passed on unchanged.
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
