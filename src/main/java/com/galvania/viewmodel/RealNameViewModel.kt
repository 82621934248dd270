/*
 * Submits a realname and idcard for verification and exposes the converted String response, or the
 * failure, through realNameBean.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class RealNameViewModel : BaseViewModel() {
    var realNameBean = MutableLiveData<Lcee<String>>()
    fun userVerify(realname: String, idcard: String) {
        launch({
            // The async block is awaited at once, so the call finishes before its result is posted
            // as Lcee.content.
            val realNameInfo = async {
                dataConvert(
                    NetworkService(mContext)
                        .apiService.userVerify(realname, idcard)
                )
            }.await()
            realNameBean.value = Lcee.content(realNameInfo)
        }, {
            realNameBean.value = Lcee.error(it)
        })
    }
}
