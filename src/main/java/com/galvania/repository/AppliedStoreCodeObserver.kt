package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.AppliedStroreListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class AppliedStoreCodeObserver(newDataListener: GetDataListener<Lcee<AppliedStroreListBean>>?, private val getDataListener: GetDataListener<Lcee<AppliedStroreListBean>>) : BaseObserver<AppliedStroreListBean>() {
    private val data = Ref.ObjectRef<Lcee<AppliedStroreListBean>>()
    override fun onSuccess(t: AppliedStroreListBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * Both callbacks end in one complete call, with success as content and failure as error, each
     * stored first.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?:"网络异常",code)
        getDataListener.complete(data.element)
    }
}
