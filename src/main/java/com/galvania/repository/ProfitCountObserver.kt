/*
 * Converts the outcome of a ProfitCountBean request into an Lcee value for the listener: content
 * on success, and an error carrying the code and message on failure.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProfitCountBean
import com.galvania.model.datasource.GetDataListener

class ProfitCountObserver(private val getDataListener: GetDataListener<Lcee<ProfitCountBean>>) : BaseObserver<ProfitCountBean>() {
    override fun onSuccess(t: ProfitCountBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))
    }
}
