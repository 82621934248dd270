/*
 * Forwards BaseObserver results for a ProductBean list to a GetDataListener, wrapping success as
 * Lcee content and failure as an Lcee error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.datasource.GetDataListener

class ActivityNewObserver(private val getDataListener: GetDataListener<Lcee<List<ProductBean>>>) : BaseObserver<List<ProductBean>>() {
    override fun onSuccess(t: List<ProductBean>) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message falls back to fixed text, and the code passes through unchanged.
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
