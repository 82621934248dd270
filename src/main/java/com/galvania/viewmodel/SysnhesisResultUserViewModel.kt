/*
 * Backs a user search screen with two LiveData streams: searchUser posts loading and then a page
 * of matching users or an error, while attentionOperation sends an attention change for one user
 * and reports the updated user or the failure.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.AttentionBean
import com.galvania.model.bean.AttentionListBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class SysnhesisResultUserViewModel : BaseViewModel() {

    val searchUserBean: MutableLiveData<Lcee<AttentionListBean>> = MutableLiveData()
    val isAttentionBean: MutableLiveData<Lcee<Any>> = MutableLiveData()

    fun searchUser(page: Int, nickname: String) {
        searchUserBean.value = Lcee.loading()
        launch({
            val response = async {
                NetworkService(getMContext()).getApiService().searchUser(page, nickname).dataConvert()
            }.await()
            searchUserBean.value = Lcee.content(response)
        }, {
            searchUserBean.value = Lcee.error(it)
        })
    }

    /**
     * No loading state is posted here; the passed user's myStatus is changed only after the
     * request returns, so on error the object keeps its old value.
     */
    fun attentionOperation(regardUserId:String,regardFlag:Boolean,user:AttentionBean){
        launch({
            async {
                NetworkService(getMContext()).getApiService().attentionOperation(regardUserId, regardFlag).dataConvert<Any>()
            }.await()
            user.myStatus = regardFlag
            isAttentionBean.value = Lcee.content(user)
        }, {
            isAttentionBean.value = Lcee.error(it)
        })
    }
}
