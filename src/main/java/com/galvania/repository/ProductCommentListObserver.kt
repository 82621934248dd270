package com.galvania.repository

import android.util.Log
import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductCommentBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class ProductCommentListObserver(newDataListener: GetDataListener<Lcee<ProductCommentBean>>?, private val getDataListener: GetDataListener<Lcee<ProductCommentBean>>) : BaseObserver<ProductCommentBean>() {
    private val data = Ref.ObjectRef<Lcee<ProductCommentBean>>()
    /**
     * The holder is set after the log line, and complete receives that same value, so the holder
     * and the listener agree.
     */
    override fun onSuccess(t: ProductCommentBean) {
        Log.i("xiao","调用了？1111")
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
