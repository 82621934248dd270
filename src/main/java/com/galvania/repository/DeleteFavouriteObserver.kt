/*
 * Forwards the string from a favourite removal call to a GetDataListener, wrapped as Lcee content
 * or, on failure, as an Lcee error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class DeleteFavouriteObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<String>() {
    override fun onSuccess(t: String) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message is replaced by fixed text, and the code passes through.
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
