package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CommunityRoleBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class CommunityRoleListObserver(private val getDataListener: GetDataListener<Lcee<CommunityRoleBean>>) : BaseObserver<CommunityRoleBean>() {
    override fun onSuccess(t: CommunityRoleBean) {
        getDataListener.complete(Lcee.content(t))
    }

    /**
     * On failure the listener gets an error with the received code and a fixed message when none
     * is given.
     */
    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
