/*
 * Exposes two server lookups as LiveData: home adverts for a position, and whether the user's role
 * has bought a product. Each method runs the API call inside the shared launch helper, awaits the
 * result converted by dataConvert, and wraps it in Lcee; only the role check also publishes
 * loading and error states.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galvania.api.NetworkService
import com.galvania.model.bean.AdverRoleStatusBean
import com.galvania.model.bean.HomeAdverBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch

import kotlinx.coroutines.async

class AdvViewModel : BaseViewModel() {
    //首页广告
    val adverBean = MutableLiveData<Lcee<HomeAdverBean>>()

    /**
     * On failure nothing is posted, so observers of adverBean keep their previous value.
     */
    fun getAdv(position: String) {
        launch({
            val bean = async {
                NetworkService(mContext).apiService.getHomeAdver(position).dataConvert()
            }.await()
            adverBean.value = Lcee.content(bean)
        }, {
        })
    }


    //检查角色是否购买服务
    val checkRoleIsBuyBean = MutableLiveData<Lcee<AdverRoleStatusBean>>()
    fun checkRoleIsBuy(productId: String) {
        // Loading is set before the coroutine starts so observers can show progress at once;
        // setting value requires the main thread.
        checkRoleIsBuyBean.value = Lcee.loading()
        launch({
            val bean = async {
                NetworkService(mContext).apiService.checkRoleIsBuy(productId).dataConvert()
            }.await()
            checkRoleIsBuyBean.value = Lcee.content(bean)
        }, {
            // Receives whatever the launch helper passes to its error block and publishes it as
            // the error state.
            checkRoleIsBuyBean.value = Lcee.error(it)
        })
    }
}
