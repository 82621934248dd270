/*
 * Sends add and update requests for an address record through the API service in coroutines. Each
 * call publishes its progress as Lcee states on its own LiveData: loading first, then content or
 * error.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class ChangAddressViewModel : BaseViewModel() {

    val addBean = MutableLiveData<Lcee<String>>()
    val updateBean = MutableLiveData<Lcee<String>>()

    fun addRA(name: String, phone: String, areaId: String, provinceCity: String, addressDetail: String, idcard: String, deft: String) {
        // Loading is set synchronously before launch is called, so observers see it before any
        // content or error value from this request.
        addBean.value = Lcee.loading()
        launch({
            val answer = async {
                dataConvert(
                    NetworkService(mContext)
                        .getApiService()
                        .addRA(name, phone, areaId, provinceCity, addressDetail, idcard, deft)
                )
            }
            // The value produced by dataConvert becomes the content state; the second lambda
            // handed to launch receives the throwable as it and posts an error state instead.
            addBean.value = Lcee.content(answer.await())
        }, {
            addBean.value = Lcee.error(it)
        })
    }

    /**
     * Follows the same flow as addRA but also sends id and reports on updateBean, so add and
     * update observers never see each other's states.
     */
    fun updateRA(name: String, phone: String, areaId: String, provinceCity: String, addressDetail: String, idcard: String, deft: String, id: String) {
        updateBean.value = Lcee.loading()
        launch({
            val answer = async {
                dataConvert(
                    NetworkService(mContext)
                        .getApiService()
                        .updateRA(name, phone, areaId, provinceCity, addressDetail, idcard, deft, id)
                )
            }
            updateBean.value = Lcee.content(answer.await())
        }, {
            updateBean.value = Lcee.error(it)
        })
    }


}
