package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.ConfirmBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

//创建订单
class CreateOrderObserver(newDataListener: GetDataListener<Lcee<ConfirmBean>>?, private val getDataListener: GetDataListener<Lcee<ConfirmBean>>) : BaseObserver<ConfirmBean>() {
    override fun onSuccess(t: ConfirmBean) {
        getDataListener.complete(Lcee.content(t))
    }

    /**
     * Failure overwrites any earlier value in the observer's ref, so no previous result stays
     * behind there.
     */
    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
