package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class UserInfoObserver(newDataListener: GetDataListener<Lcee<UserInfoBean>>?, private val getDataListener: GetDataListener<Lcee<UserInfoBean>>) : BaseObserver<UserInfoBean>() {
    private val data = Ref.ObjectRef<Lcee<UserInfoBean>>()
    override fun onSuccess(t: UserInfoBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    /**
     * A null message is replaced with the default network error text. The code is kept for the
     * listener.
     */
    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
