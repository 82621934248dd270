/*
 * Wraps the TakeMoneyList from a request, or the failure code and message, in Lcee and passes it
 * to the listener given at construction.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.TakeMoneyList
import com.galvania.model.datasource.GetDataListener

class TakeMoenyListObserver(private val getDataListener: GetDataListener<Lcee<TakeMoneyList>>) : BaseObserver<TakeMoneyList>() {
    override fun onSuccess(t: TakeMoneyList) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))//回报状态
    }
}
