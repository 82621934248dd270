package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProfitCountBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class ProfitCountObserver(newDataListener: GetDataListener<Lcee<ProfitCountBean>>?, private val getDataListener: GetDataListener<Lcee<ProfitCountBean>>) : BaseObserver<ProfitCountBean>() {
    private val data = Ref.ObjectRef<Lcee<ProfitCountBean>>()
    override fun onSuccess(t: ProfitCountBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * Failure is reported, not thrown. The error Lcee is stored and then passed on, keeping the
     * server code.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)
    }
}
