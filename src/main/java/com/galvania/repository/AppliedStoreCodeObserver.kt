/*
 * Delivers an AppliedStroreListBean response to a GetDataListener, wrapping it as Lcee content on
 * success and as an Lcee error with the failure code otherwise.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.AppliedStroreListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class AppliedStoreCodeObserver(private val getDataListener: GetDataListener<Lcee<AppliedStroreListBean>>) : BaseObserver<AppliedStroreListBean>() {
    override fun onSuccess(t: AppliedStroreListBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
