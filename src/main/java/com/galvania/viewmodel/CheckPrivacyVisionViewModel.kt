/*
 * Fetches privacy data from the API service in a coroutine and exposes the outcome on privacyBean
 * as an Lcee content or error state.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.PrivacyBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class CheckPrivacyVisionViewModel : BaseViewModel() {
    val privacyBean = MutableLiveData<Lcee<PrivacyBean>>()



    /**
     * Unlike the address calls, no loading state is posted first, so privacyBean keeps its earlier
     * value, or none, until the request finishes.
     */
    fun checkPrivacyVision() {
        launch({
            val answer = async {
                dataConvert(
                        NetworkService(mContext)
                            .getApiService()
                            .checkPrivacyVision()
                )
            }
            val result = answer.await()
            privacyBean.value = Lcee.content(result)
        }, {
            privacyBean.value = Lcee.error(it)
        })
    }

}
