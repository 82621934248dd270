/*
 * Delivers the list of ScreeningPopuBean from a request, or the failure code and message, to the
 * caller's GetDataListener wrapped in Lcee.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.ScreeningPopuBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class ProductOptionsObserver(private val getDataListener: GetDataListener<Lcee<List<ScreeningPopuBean>>>) : BaseObserver<List<ScreeningPopuBean>>() {
    override fun onSuccess(t: List<ScreeningPopuBean>) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message gets the fixed fallback text.
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
