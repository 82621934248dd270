/*
 * Fetches add-on items for an activity page and the activity's calculation result through the API
 * service, and publishes each outcome to observers as a loading, content or error state in
 * LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.AddOnItemBean
import com.galvania.model.bean.Lcee
import com.galvania.mv.CalculateAssembleBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class CartAddOnItemViewModel : BaseViewModel() {

    var addOnItemBean = MutableLiveData<Lcee<List<AddOnItemBean>>>()
    var calculateAssembleBean = MutableLiveData<Lcee<CalculateAssembleBean>>()

    fun getAssembleOrder(activityId: Int, page: Int) {
        // Set before launching so observers can show progress; calculateAssembleOrder skips this
        // step, so its LiveData goes straight to content or error.
        addOnItemBean.value = Lcee.loading()
        launch({ 
            val result = async { 
                dataConvert(NetworkService(mContext).apiService.getAssembleOrder(activityId, page))
            }.await()
            addOnItemBean.value = Lcee.content(result)
        }, {
            // The second lambda given to launch receives the failure, which replaces the loading
            // state.
            addOnItemBean.value = Lcee.error(it)
        })
    }

    fun calculateAssembleOrder(activityId: Int) {
        launch({
            val result = async {
                dataConvert(NetworkService(mContext).apiService.calculateAssembleOrder(activityId))
            }.await()
            calculateAssembleBean.value = Lcee.content(result)
        }, {
            calculateAssembleBean.value = Lcee.error(it)
        })
    }
    
}
