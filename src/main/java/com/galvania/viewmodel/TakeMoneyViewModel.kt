/*
 * Submits a take-money request for the given amount through the repository, posting loading first
 * and then whatever Lcee the listener delivers to takes.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class TakeMoneyViewModel : BaseViewModel() {
    val takes = MutableLiveData<Lcee<Any>>()
    fun takeMoney(takeProfit: Double) {
        takes.value = Lcee.loading()
        getRepository().takeMoney(takeProfit, object : GetDataListener<Lcee<Any>> {
            override fun complete(t: Lcee<Any>) {
                takes.value = t
            }
        })
    }
}
