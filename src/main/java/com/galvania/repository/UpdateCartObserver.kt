package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.UpdateCartBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

 /**
  * Each outcome is saved to the observer's ref first, then passed to the listener.
  */
 class UpdateCartObserver(newDataListener: GetDataListener<Lcee<UpdateCartBean>>?, private val getDataListener: GetDataListener<Lcee<UpdateCartBean>>) : BaseObserver<UpdateCartBean>() {
    private val data = Ref.ObjectRef<Lcee<UpdateCartBean>>()
    override fun onSuccess(t: UpdateCartBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * A missing failure message is replaced by a generic network-error text, and the code is kept.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code)
        getDataListener.complete(data.element)
    }
}
