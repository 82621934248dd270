/*
 * Reports only whether a community code call succeeded: the response body is ignored, and the
 * listener receives the fixed string 成功 as Lcee content.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class CommunityCodeObserver(private val getDataListener: GetDataListener<Lcee<String>>) : BaseObserver<Any>() {
    override fun onSuccess(t: Any) {
        getDataListener.complete(Lcee.content("成功"))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }

}
