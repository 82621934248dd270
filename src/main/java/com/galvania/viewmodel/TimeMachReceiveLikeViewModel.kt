/*
 * Loads a page of received likes and reports the outcome through one LiveData, as content on
 * success or error on failure.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ReceiveLikeBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeMachReceiveLikeViewModel : BaseViewModel() {
    val recevelikeBean: MutableLiveData<Lcee<ReceiveLikeBean?>> = MutableLiveData<Lcee<ReceiveLikeBean?>>()
    fun recevelike(page: Int) {
        launch({
            val deferred = async {
                dataConvert(NetworkService(mContext).getApiService().recevelike(page))
            }
            // No loading value is posted first, so observers only see each call's final outcome.
            recevelikeBean.value = Lcee.content(deferred.await())
        }, {
            recevelikeBean.value = Lcee.error(it)
        })
    }
}
