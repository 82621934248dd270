package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.datasource.GetDataListener

/**
 * Every outcome overwrites the holder, so a later callback replaces an earlier result. Complete
 * runs after each write.
 */
class NewCouponObserver(newDataListener: GetDataListener<Lcee<NewCouponBean>>?, private val getDataListener: GetDataListener<Lcee<NewCouponBean>>) : BaseObserver<NewCouponBean>() {
    override fun onSuccess(t: NewCouponBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
