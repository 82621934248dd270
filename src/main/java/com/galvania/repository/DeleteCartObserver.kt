/*
 * Sends the string returned by a cart deletion to a GetDataListener as Lcee content, or as an Lcee
 * error on failure.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

//删除购物车返回查询
class DeleteCartObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // The code is kept, and a null message uses the fixed fallback.
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
