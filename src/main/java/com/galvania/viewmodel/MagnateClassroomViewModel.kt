/*
 * Loads a classroom list for a type through the network API inside a coroutine, publishing loading
 * first, then content or an error message on one LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.MagnateClassBean
import com.galvania.tools.launch

import kotlinx.coroutines.async

class MagnateClassroomViewModel: BaseViewModel() {

    val magnateClassBeanList = MutableLiveData<Lcee<List<MagnateClassBean>>>()

    fun getMagnateLiveList(type: String){
        magnateClassBeanList.value = Lcee.loading()
        launch({
            val response = async {
                NetworkService(mContext).apiService.getMagnateLiveList(type)
            }.await()
            magnateClassBeanList.value = Lcee.content(response.data!!)
        },{
            // Falls back to toString when the throwable has no message, so the error text is never
            // null.
            magnateClassBeanList.value = Lcee.error(it.message ?: it.toString())
        })
    }

}
