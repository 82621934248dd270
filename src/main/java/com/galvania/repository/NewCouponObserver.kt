package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Every outcome overwrites the holder, so a later callback replaces an earlier result. Complete
 * runs after each write.
 */
class NewCouponObserver(newDataListener: GetDataListener<Lcee<NewCouponBean>>?, private val getDataListener: GetDataListener<Lcee<NewCouponBean>>) : BaseObserver<NewCouponBean>() {
    private val data = Ref.ObjectRef<Lcee<NewCouponBean>>()
    override fun onSuccess(t: NewCouponBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
