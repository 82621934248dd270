package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.MyTeamBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class MyteamListObserver(newDataListener: GetDataListener<Lcee<List<MyTeamBean>>>?, private val getDataListener: GetDataListener<Lcee<List<MyTeamBean>>>) : BaseObserver<List<MyTeamBean>>() {
    private val data = Ref.ObjectRef<Lcee<List<MyTeamBean>>>()
    override fun onSuccess(t: List<MyTeamBean>) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        // Failure still ends in complete. A null message is replaced with the default network
        // error text and the code is kept.
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)//回报状态
    }
}
