/*
 * Forwards a ShopDatuamBean response to a GetDataListener by wrapping each success or failure in
 * an Lcee value and calling complete once.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDatuamBean
import com.galvania.model.datasource.GetDataListener

 class SubmitCommunityShopDatuamUpgradeObserver(private val getDataListener: GetDataListener<Lcee<ShopDatuamBean>>) : BaseObserver<ShopDatuamBean>() {
    override fun onSuccess(t: ShopDatuamBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // When the server gives no message, a fixed fallback text is used. The failure code is
        // kept in the error.
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }
}
