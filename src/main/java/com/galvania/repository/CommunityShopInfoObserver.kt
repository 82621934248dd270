package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class CommunityShopInfoObserver(newDataListener: GetDataListener<Lcee<CommunityShopInfoBean>>?, private val getDataListener: GetDataListener<Lcee<CommunityShopInfoBean>>) : BaseObserver<CommunityShopInfoBean>() {
    /**
     * The shop info object is wrapped without checks and written to the observer's ref before the
     * listener completes.
     */
    override fun onSuccess(t: CommunityShopInfoBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
