/*
 * Requests certification details over the network and publishes the converted result, or the
 * failure, to observers through realNameBean.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.RealNameBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class RealNameShowInfoViewModel : BaseViewModel() {

    var realNameBean = MutableLiveData<Lcee<RealNameBean>>()
    fun showCertification() {
        // The first block runs the request and posts content; launch hands the second block a
        // value that becomes Lcee.error.
        launch({
            val realNameInfo = async {
                dataConvert(
                    (NetworkService(
                        mContext
                    )).apiService.showCertification()
                )
            }.await()
            realNameBean.value = Lcee.content(realNameInfo)
        }, {
            realNameBean.value = Lcee.error(it)
        })
    }
}
