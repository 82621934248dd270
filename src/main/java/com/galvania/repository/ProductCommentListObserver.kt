/*
 * Passes the ProductCommentBean from a request to the listener as Lcee content, or a failure as
 * Lcee error with its code.
 */
package com.galvania.repository

import android.util.Log
import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductCommentBean
import com.galvania.model.datasource.GetDataListener

class ProductCommentListObserver(private val getDataListener: GetDataListener<Lcee<ProductCommentBean>>) : BaseObserver<ProductCommentBean>() {
    override fun onSuccess(t: ProductCommentBean) {
        // Writes an info log line on each success before the listener is told.
        Log.i("xiao","调用了？1111")
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
