package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class BindAccountWeiXObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    /**
     * The returned string is wrapped as content unchanged and handed to the listener.
     */
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
