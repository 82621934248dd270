/*
 * Loads one page of course search results through the API service and publishes each stage in
 * courseListBean as an Lcee: loading before the request, then content or error once the coroutine
 * finishes.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.SynthesisResultCourseBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class SysnhesisResultCourseFrgViewModel : BaseViewModel() {

    val courseListBean: MutableLiveData<Lcee<SynthesisResultCourseBean>> = MutableLiveData()

    fun getResultCourseList(page: Int, keyword: String, order: String) {
        courseListBean.value = Lcee.loading()
        // The first lambda runs the request and the second receives the thrown error, so observers
        // always leave the loading state.
        launch({
            val response = async {
                NetworkService(getMContext()).getApiService().getResultCourseList(page, keyword, order).dataConvert()
            }.await()
            courseListBean.value = Lcee.content(response)
        }, { t ->
            courseListBean.value = Lcee.error(t)
        })
    }
}
