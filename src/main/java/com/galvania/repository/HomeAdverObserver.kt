/*
 * Adapts a HomeAdverBean request to a GetDataListener: a success passes the bean wrapped by
 * Lcee.content, and a failure passes Lcee.error with the server code.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class HomeAdverObserver(private val getDataListener: GetDataListener<Lcee<HomeAdverBean>>) : BaseObserver<HomeAdverBean>() {
    override fun onSuccess(t: HomeAdverBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
         // A null message is replaced by the fixed fallback text.
         getDataListener.complete(Lcee.error(message?:"网络异常",code))
    }
}
