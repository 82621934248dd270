package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopdetailCommentBean
import com.galvania.model.datasource.GetDataListener
import kotlin.jvm.internal.Ref

/**
 * The holder is written before complete, so code that reads it inside complete already sees this
 * outcome.
 */
class ShopDetailCommentObserver(newDataListener: GetDataListener<Lcee<ShopdetailCommentBean>>?, private val getDataListener: GetDataListener<Lcee<ShopdetailCommentBean>>) : BaseObserver<ShopdetailCommentBean>() {
    private val data = Ref.ObjectRef<Lcee<ShopdetailCommentBean>>()
    override fun onSuccess(t: ShopdetailCommentBean) {
        data.element = Lcee.content(t)
        getDataListener.complete(data.element)
    }

    override fun onFailed(code: Int, message: String?) {
        data.element = Lcee.error(message?:"网络异常",code)
        getDataListener.complete(data.element)////回报状态
    }
}
