/*
 * Hands the ShopdetailCommentBean from a request, or the failure, to the caller's listener wrapped
 * in Lcee.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopdetailCommentBean
import com.galvania.model.datasource.GetDataListener

class ShopDetailCommentObserver(private val getDataListener: GetDataListener<Lcee<ShopdetailCommentBean>>) : BaseObserver<ShopdetailCommentBean>() {
    override fun onSuccess(t: ShopdetailCommentBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // The failure code is kept as given, and a null message becomes the fixed fallback text.
        getDataListener.complete(Lcee.error(message?:"网络异常",code))////回报状态
    }
}
