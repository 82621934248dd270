package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class CommunityCodeObserver(newDataListener: GetDataListener<Lcee<String>>?, private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<Any>() {
    private val data = Ref.ObjectRef<Lcee<String>>()
    /**
     * The response body is ignored; success always delivers the same fixed text, so callers cannot
     * read server data here.
     */
    override fun onSuccess(t: Any) {
        data.element = Lcee.content("成功")
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code)
        getDataListener.complete(data.element)
    }

}
