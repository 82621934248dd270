/*
 * Relays an add-to-cart response from BaseObserver to a GetDataListener: the AddCartBean goes out
 * as Lcee content, and a failure as an Lcee error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.AddCartBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

//添加购物车返回查询
class AddCartObserver(private val getDataListener: GetDataListener<Lcee<AddCartBean>>) : BaseObserver<AddCartBean>() {
    override fun onSuccess(t: AddCartBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // The failure code is kept even when the message is null.
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
