package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProfitListBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * The holder and the listener come from the caller. This observer only fills the holder and
 * reports it each time.
 */
class ProfitListObserver(newDataListener: GetDataListener<Lcee<ProfitListBean>>?, private val getDataListener: GetDataListener<Lcee<ProfitListBean>>) : BaseObserver<ProfitListBean>() {
    private val data = Ref.ObjectRef<Lcee<ProfitListBean>>()
    override fun onSuccess(t: ProfitListBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)//回报状态
    }
}
