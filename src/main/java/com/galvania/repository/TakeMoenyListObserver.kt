package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.TakeMoneyList
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class TakeMoenyListObserver(newDataListener: GetDataListener<Lcee<TakeMoneyList>>?, private val getDataListener: GetDataListener<Lcee<TakeMoneyList>>) : BaseObserver<TakeMoneyList>() {
    private val data = Ref.ObjectRef<Lcee<TakeMoneyList>>()
    override fun onSuccess(t: TakeMoneyList) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * Failures also end in complete, so the listener hears of errors as well as results. A null
     * message gets the default text.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)//回报状态
    }
}
