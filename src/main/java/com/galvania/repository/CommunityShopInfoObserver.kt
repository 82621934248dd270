package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class CommunityShopInfoObserver(private val getDataListener: GetDataListener<Lcee<CommunityShopInfoBean>>) : BaseObserver<CommunityShopInfoBean>() {
    /**
     * The shop info object is wrapped without checks and handed to the listener.
     */
    override fun onSuccess(t: CommunityShopInfoBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
