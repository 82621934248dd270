package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class CommunityShopInfoObserver(newDataListener: GetDataListener<Lcee<CommunityShopInfoBean>>?, private val getDataListener: GetDataListener<Lcee<CommunityShopInfoBean>>) : BaseObserver<CommunityShopInfoBean>() {
    private val data = Ref.ObjectRef<Lcee<CommunityShopInfoBean>>()
    /**
     * The shop info object is wrapped without checks and written to the observer's ref before the
     * listener completes.
     */
    override fun onSuccess(t: CommunityShopInfoBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code)
        getDataListener.complete(data.element)
    }
}
