/*
 * Passes an AISkuListBean result to a GetDataListener as Lcee content, or a failure as an Lcee
 * error carrying the code.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.AISkuListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class AiListObserver(private val getDataListener: GetDataListener<Lcee<AISkuListBean>>) : BaseObserver<AISkuListBean>() {
    override fun onSuccess(t: AISkuListBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A null message becomes the fixed 网络异常 text.
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
