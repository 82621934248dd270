/*
 * Fetches the team count summary for the "my territory" screen and publishes it through
 * teamCountTopBean as Lcee content or error.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.mv.TeamCountTopBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

/**
 * 我的地盘
 */
class MyTeamViewModel: BaseViewModel() {

    /**
     * 地盘信息
     */
    var teamCountTopBean: MutableLiveData<Lcee<TeamCountTopBean>> = MutableLiveData()
    /**
     * No loading value is posted first, so observers see only the final content or the error; the
     * async block is awaited straight away.
     */
    fun getTeamCountTop() {
        launch(
            block = {
                val data = async {
                    dataConvert(NetworkService(mContext).apiService.getTeamCountTop())
                }
                teamCountTopBean.value = Lcee.content(data.await())
            },
            onError = {
                teamCountTopBean.value = Lcee.error(it)
            }
        )
    }
}
