/*
 * Loads the team list for a given page and roleType through the repository into myTeamBeanList,
 * posting a loading value first.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.MyTeamBean
import com.galvania.model.datasource.GetDataListener

/**
 * 我的团队
 */
class MyteamListViewModel : BaseViewModel() {

    /**
     * 团队分润
     */
    val myTeamBeanList = MutableLiveData<Lcee<List<MyTeamBean>>>()

    fun getMyteamList(page:Int,roleType:Int) {
        myTeamBeanList.value = Lcee.loading()
        // Each call replaces the whole list, so results from earlier pages are not kept.
        repository.getMyteamList(page,roleType,object : GetDataListener<Lcee<List<MyTeamBean>>> {
            override fun complete(t: Lcee<List<MyTeamBean>>) {
                myTeamBeanList.value = t
            }
        })
    }

}
