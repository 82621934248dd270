/*
 * Reports the result of a request for a list of MyTeamBean to the caller's listener as an Lcee
 * value, content on success and error on failure.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.MyTeamBean
import com.galvania.model.datasource.GetDataListener

class MyteamListObserver(private val getDataListener: GetDataListener<Lcee<List<MyTeamBean>>>) : BaseObserver<List<MyTeamBean>>() {
    override fun onSuccess(t: List<MyTeamBean>) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message?:"网络异常",code))//回报状态
    }
}
