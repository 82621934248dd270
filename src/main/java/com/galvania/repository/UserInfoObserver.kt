/*
 * Forwards the result of a UserInfoBean request to the caller's listener as Lcee content, or its
 * failure code and message as Lcee error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class UserInfoObserver(private val getDataListener: GetDataListener<Lcee<UserInfoBean>>) : BaseObserver<UserInfoBean>() {
    override fun onSuccess(t: UserInfoBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
