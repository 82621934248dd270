/*
 * Queries team data for one order and exposes the outcome through a LiveData, as content on
 * success or as an error otherwise.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.UnityCheckTeamBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class UnityResultViewModel : BaseViewModel() {
    val checkTeamDataBean: MutableLiveData<Lcee<UnityCheckTeamBean?>> = MutableLiveData<Lcee<UnityCheckTeamBean?>>()
    fun checkTeamData(orderId: String) {
        launch({
            val deferred = async {
                dataConvert(
                    NetworkService(mContext).getApiService()
                        .checkTeamData(orderId)
                )
            }
            // The order id is passed through as given, and the LiveData's type lets content carry
            // a null bean.
            checkTeamDataBean.value = Lcee.content(deferred.await())
        }, {
            checkTeamDataBean.value = Lcee.error(it)
        })
    }
}
