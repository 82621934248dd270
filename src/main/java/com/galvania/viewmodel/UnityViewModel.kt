/*
 * Fetches three sets of Unity data from the API and exposes each through its own LiveData, wrapped
 * in Lcee. Each fetch method follows the same path: it builds a NetworkService from mContext, runs
 * the request and dataConvert inside async, and awaits the result. It then stores the content, or
 * stores the error in the failure lambda given to launch.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.ActivityTeam
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.UnityHomeBean
import com.galvania.model.bean.UnityModelBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class UnityViewModel : BaseViewModel() {

    /**
     * Each field holds no value until its fetch method runs, and this class only ever sets content
     * or error states.
     */
    val unityHomeBean = MutableLiveData<Lcee<UnityHomeBean?>>()
    val unityModelBean = MutableLiveData<Lcee<UnityModelBean?>>()
    val unityRobotList = MutableLiveData<Lcee<List<ActivityTeam>?>>()

    fun getHomeUnity() {
        launch({
            val result = async {
                dataConvert(NetworkService(mContext).apiService.getHomeUnity())
            }
            // A repeated call overwrites the earlier value, so observers see the latest result.
            unityHomeBean.value = Lcee.content(result.await())
        }, {
            unityHomeBean.value = Lcee.error(it)
        })
    }

    fun getUnityModel() {
        launch({
            val result = async {
                dataConvert(NetworkService(mContext).apiService.getUnityModel())
            }
            unityModelBean.value = Lcee.content(result.await())
        }, {
            unityModelBean.value = Lcee.error(it)
        })
    }


    fun getRobotList() {
        launch({
            val result = async {
                dataConvert(NetworkService(mContext).apiService.getRobotList())
            }
            unityRobotList.value = Lcee.content(result.await())
        }, {
            unityRobotList.value = Lcee.error(it)
        })
    }


}
