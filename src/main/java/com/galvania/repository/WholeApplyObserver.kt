package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.RfundCauseBeanx
import com.galvania.model.datasource.GetDataListener

/**
 * Each outcome is reported. Errors keep their code, and a null message gets the default text.
 */
class WholeApplyObserver(private val getDataListener: GetDataListener<Lcee<RfundCauseBeanx>>) : BaseObserver<RfundCauseBeanx>() {
    override fun onSuccess(t: RfundCauseBeanx) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))//回报状态
    }
}
