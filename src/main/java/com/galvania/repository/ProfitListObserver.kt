package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProfitListBean
import com.galvania.model.datasource.GetDataListener

/**
 * The listener comes from the caller. This observer only reports each outcome to it.
 */
class ProfitListObserver(private val getDataListener: GetDataListener<Lcee<ProfitListBean>>) : BaseObserver<ProfitListBean>() {
    override fun onSuccess(t: ProfitListBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))//回报状态
    }
}
