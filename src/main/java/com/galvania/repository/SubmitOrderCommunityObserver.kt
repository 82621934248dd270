/*
 * Converts a ConfirmBean response into an Lcee value for a GetDataListener. A success becomes
 * content and a failure becomes an error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.bean.ConfirmBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class SubmitOrderCommunityObserver(private val getDataListener: GetDataListener<Lcee<ConfirmBean>>) : BaseObserver<ConfirmBean>() {
    override fun onSuccess(t: ConfirmBean) {
        getDataListener.complete(Lcee.content(t))
    }

    override fun onFailed(code: Int, message: String?) {
        // A missing message is replaced by a fixed fallback text. The code is kept unchanged in
        // the error.
        getDataListener.complete(Lcee.error(message ?: "网络异常", code))
    }

}
