/*
 * Turns the outcome of a request whose result is a plain String into an Lcee value and passes it
 * to the listener given at construction.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class GetFreightObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))//回报状态
    }
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))//回报状态
    }
}
