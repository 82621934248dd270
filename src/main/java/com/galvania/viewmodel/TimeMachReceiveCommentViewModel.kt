/*
 * Fetches a page of received comments and publishes either the converted response or the caught
 * failure through one LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ReceiveCommentBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeMachReceiveCommentViewModel : BaseViewModel() {
    val receveCommentBean: MutableLiveData<Lcee<ReceiveCommentBean?>> = MutableLiveData<Lcee<ReceiveCommentBean?>>()
    fun receveCommentList(page: Int) {
        launch({
            val deferred = async {
                // A new NetworkService is built from mContext on every call, and the page number
                // goes to the API unchanged.
                dataConvert(NetworkService(mContext).getApiService().receveCommentList(page))
            }
            receveCommentBean.value = Lcee.content(deferred.await())
        }, {
            receveCommentBean.value = Lcee.error(it)
        })
    }
}
