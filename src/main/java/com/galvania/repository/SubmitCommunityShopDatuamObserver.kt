/*
 * Adapts a BaseObserver<ShopDatuamBean> to a GetDataListener, so that every network outcome
 * reaches the listener as one Lcee value through complete.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDatuamBean
import com.galvania.model.datasource.GetDataListener

public class SubmitCommunityShopDatuamObserver(private val getDataListener: GetDataListener<Lcee<ShopDatuamBean>>) : BaseObserver<ShopDatuamBean>() {
    override fun onSuccess(t: ShopDatuamBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message is replaced with a fixed fallback text. The failure code is passed into
        // the error unchanged.
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
