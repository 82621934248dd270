package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * The payload is typed Any, so whatever the response holds is wrapped into content without a check
 * and then reported.
 */
class UserBriefInfoObserver(newDataListener: GetDataListener<Lcee<Any>>?, private val getDataListener: GetDataListener<Lcee<Any>>) : BaseObserver<Any>() {
    private val data = Ref.ObjectRef<Lcee<Any>>()
    override fun onSuccess(t: Any) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)
    }
}
