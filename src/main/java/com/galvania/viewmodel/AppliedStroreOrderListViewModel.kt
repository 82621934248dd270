/*
 * Runs two lookups by pickup code, each publishing into its own LiveData as an Lcee state. A call
 * sets loading, then the success block of launch awaits the converted response and posts content,
 * while the failure block posts error. The two streams share nothing but the context inherited
 * from the base class.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.AppliedStroreListBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class AppliedStroreOrderListViewModel : BaseViewModel() {

    var appliedStroreListBeans: MutableLiveData<Lcee<AppliedStroreListBean>> = MutableLiveData()
    var aoopliedCodeBen: MutableLiveData<Lcee<Any>> = MutableLiveData()

    /** 提货码搜索 */
    fun appliedStoreCode(pickUpCode: String) {
        appliedStroreListBeans.value = Lcee.loading()
        launch({
            val bean = async {
                NetworkService(mContext).apiService.appliedStoreCode(pickUpCode).dataConvert()
            }.await()
            appliedStroreListBeans.value = Lcee.content(bean)
        }, {
            appliedStroreListBeans.value = Lcee.error(it)
        })
    }


    /**
     * 校验货格码
     */
    fun appliedCode(pickUpCode: String) {
        // This result is typed as Lcee of Any, so observers learn only whether the check succeeded
        // or failed, not any structured data.
        aoopliedCodeBen.value = Lcee.loading()
        launch({
            val bean = async {
                NetworkService(mContext).apiService.appliedCode(pickUpCode).dataConvert()
            }.await()
            aoopliedCodeBen.value = Lcee.content(bean)
        }, {
            aoopliedCodeBen.value = Lcee.error(it)
        })

    }

}
