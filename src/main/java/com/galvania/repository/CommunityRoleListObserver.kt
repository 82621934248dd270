package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CommunityRoleBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class CommunityRoleListObserver(newDataListener: GetDataListener<Lcee<CommunityRoleBean>>?, private val getDataListener: GetDataListener<Lcee<CommunityRoleBean>>) : BaseObserver<CommunityRoleBean>() {
    private val data = Ref.ObjectRef<Lcee<CommunityRoleBean>>()
    override fun onSuccess(t: CommunityRoleBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * On failure the ref holds an error with the received code and a fixed message when none is
     * given.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code)
        getDataListener.complete(data.element)
    }
}
