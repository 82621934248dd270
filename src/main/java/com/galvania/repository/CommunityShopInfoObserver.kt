package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

class CommunityShopInfoObserver(
    private val data: Ref.ObjectRef<Any?>,
    private val getDataListener: GetDataListener
) : BaseObserver<CommunityShopInfoBean>() {
    /**
     * The shop info object is wrapped without checks and written to the shared ref before the
     * listener completes.
     */
    override fun onSuccess(t: CommunityShopInfoBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element as Lcee)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message ?: "网络异常", code)
        getDataListener.complete(data.element as Lcee)
    }
}
