/*
 * Forwards the string returned by an account binding call to a GetDataListener as Lcee content, or
 * as an Lcee error on failure.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

//绑定账号
class BindAccountObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
