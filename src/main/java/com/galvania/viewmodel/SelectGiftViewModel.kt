/*
 * Loads the give-away products for an activity and submits a product selection. Each result is
 * published through LiveData as an Lcee state. Both methods run the network call inside launch,
 * and any failure goes to that launch's onError handler, which writes an error state to the same
 * LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.mv.GiftList
import com.galvania.mv.SelectmultiResult
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class SelectGiftViewModel: BaseViewModel() {
    var gitfListBean = MutableLiveData<Lcee<GiftList>>()
    var selectSucceesBean = MutableLiveData<Lcee<List<SelectmultiResult>>>()

    fun getGiveProducts(activityId:Int) {
        // The loading state is posted before the request starts, so observers can show progress;
        // selectChang posts no loading state first.
        gitfListBean.value = Lcee.loading()
        launch(block = {
            val data = async { dataConvert(NetworkService(mContext).apiService.getGiveProducts(activityId)) }
            val result = data.await()
            gitfListBean.value = Lcee.content(result )
        }, onError = {
            gitfListBean.value = Lcee.error(it)
        })
    }

    /**
     * cartParamStr is passed unchanged to giveProductSelected, and the returned list replaces any
     * earlier value of selectSucceesBean.
     */
    fun selectChang(cartParamStr:String){
        launch(block = {
            val data = async { dataConvert(NetworkService(mContext).apiService.giveProductSelected(cartParamStr)) }
            val result = data.await()
            selectSucceesBean.value = Lcee.content(result)
        }, onError = {
            selectSucceesBean.value = Lcee.error(it)
        })
    }
}
