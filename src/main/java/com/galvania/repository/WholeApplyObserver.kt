package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.RfundCauseBeanx
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * Each outcome is stored in the caller's holder and then reported. Errors keep their code, and a
 * null message gets the default text.
 */
class WholeApplyObserver(newDataListener: GetDataListener<Lcee<RfundCauseBeanx>>?, private val getDataListener: GetDataListener<Lcee<RfundCauseBeanx>>) : BaseObserver<RfundCauseBeanx>() {
    private val data = Ref.ObjectRef<Lcee<RfundCauseBeanx>>()
    override fun onSuccess(t: RfundCauseBeanx) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)//回报状态
    }
}
