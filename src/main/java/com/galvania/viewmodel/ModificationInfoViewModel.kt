/*
 * Sends a new personal introduction to the server and publishes the result through
 * updateUserIntroductionBean as Lcee content or error.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class ModificationInfoViewModel : BaseViewModel(){

    /**
     * 修改个人信息
     */
    val updateUserIntroductionBean: MutableLiveData<Lcee<Any>> = MutableLiveData()

    /**
     * No loading value is posted first, so observers see only the final content or the error; the
     * async block is awaited straight away.
     */
    fun updateUserIntroduction(introduction: String) {
        launch(
            block = {
                val data = async {
                    dataConvert(NetworkService(mContext).apiService.updateUserIntroduction(introduction))
                }
                updateUserIntroductionBean.value = Lcee.content(data.await())
            },
            onError = {
                updateUserIntroductionBean.value = Lcee.error(it)
            }
        )
    }
}
