/*
 * Fetches one page of bargain items from the API and publishes its progress as loading, content or
 * error states through a single LiveData that observers watch.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.BargainBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.RequestST
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeLimitDiscountViewModel : BaseViewModel() {
    private val requestST = RequestST()
    var bargainBeans = MutableLiveData<Lcee<List<BargainBean>>>()
    fun getBargainList(page: String, activityId: String = "") {
        // Loading is posted before the request starts, so observers always see it ahead of the
        // result.
        bargainBeans.value = Lcee.loading()
        launch({
            // Awaiting right after async makes this run in sequence, as a direct call would.
            val list: List<BargainBean> = async {
                NetworkService(mContext).apiService.getBargainList(
                    page, activityId = activityId
                ).dataConvert()
            }.await()
            bargainBeans.value = Lcee.content(list)
        }, {
            // The second block of launch turns what it receives into the error state.
            bargainBeans.value = Lcee.error(it)
        })
    }

}
