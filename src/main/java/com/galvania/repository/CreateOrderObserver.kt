/*
 * Relays the ConfirmBean returned when creating an order to a GetDataListener, as Lcee content on
 * success or an Lcee error on failure.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.ConfirmBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

//创建订单
class CreateOrderObserver(private val getDataListener: GetDataListener<Lcee<ConfirmBean>>) : BaseObserver<ConfirmBean>() {
    override fun onSuccess(t: ConfirmBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message becomes fixed text, and the code is unchanged.
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
