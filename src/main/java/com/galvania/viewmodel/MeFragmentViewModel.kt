/*
 * Feeds a profile screen with LiveData fields holding Lcee states. Three methods call the
 * repository with a listener that stores the delivered Lcee in one field. The other three use
 * launch to await an apiService call run through dataConvert, storing Lcee.content on success or
 * Lcee.error on failure. Each field is written by only one method, so observers of a field see
 * only its own request.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.CommunityMyInfo
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class MeFragmentViewModel : BaseViewModel() {

    var userInfoData = MutableLiveData<Lcee<UserInfoBean>>()
    /**
     * Filled by the same repository call as userInfoData, so two screens can request profile data
     * without seeing each other's results.
     */
    var userInfoData_main = MutableLiveData<Lcee<UserInfoBean>>()
    val codes: MutableLiveData<Lcee<String>> = MutableLiveData()
    var communityMyInfo = MutableLiveData<Lcee<CommunityMyInfo>>()

    val updateLikeNumBean = MutableLiveData<Lcee<Any>>()
    val updateCommentNumBean = MutableLiveData<Lcee<Any>>()

    fun getUserInfo() {
        repository.getUserInfo(object : GetDataListener<Lcee<UserInfoBean>> {
            override fun complete(t: Lcee<UserInfoBean>) {
                userInfoData.value = t
            }
        })
    }

    fun getUserInfoForMain() {
        repository.getUserInfo(object : GetDataListener<Lcee<UserInfoBean>> {
            override fun complete(t: Lcee<UserInfoBean>) {
                userInfoData_main.value = t
            }
        })
    }

    fun getCommuntyCode(code: String) {
        repository.getCommunityCode(code, object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                codes.value = t
            }
        })
    }

    //点赞更新
    fun updateLikeNum() = launch({ updateLikeNumBean.value = Lcee.content(async { NetworkService(mContext).apiService.updateLikeNum().dataConvert() }.await()) }, { updateLikeNumBean.value = Lcee.error(it) })
    //评论更新
    fun updateCommentNum() = launch({ updateCommentNumBean.value = Lcee.content(async { NetworkService(mContext).apiService.updateCommentNum().dataConvert() }.await()) }, { updateCommentNumBean.value = Lcee.error(it) })
    /**
     * Each call builds a new NetworkService from mContext, and the async result is awaited at
     * once.
     */
    fun getCommunityFormMeInfo() = launch({ communityMyInfo.value = Lcee.content(async { NetworkService(mContext).apiService.getCommunityFormMeInfo().dataConvert() }.await()) }, { communityMyInfo.value = Lcee.error(it) })
}
