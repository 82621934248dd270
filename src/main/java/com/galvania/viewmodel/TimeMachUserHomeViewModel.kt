/*
 * Loads a user's home-page data over the network and publishes each result as a Lcee state in
 * LiveData for the UI to observe. Each public method starts a coroutine with launch, runs the API
 * call in async, awaits it and converts it with dataConvert. The result is written as content, or
 * the second lambda given to launch writes Lcee.error. Production lists and like lists each share
 * one LiveData between two request methods, so an observer sees whichever call finished last. Only
 * the user-info and follow calls post a loading state first.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.CommunityListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.TimeMachCourseBean
import com.galvania.model.bean.TimeMachUserInfo
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeMachUserHomeViewModel : BaseViewModel() {
    val userInfo = MutableLiveData<Lcee<TimeMachUserInfo>>()//个人详情
    val userProductionList = MutableLiveData<Lcee<CommunityListBean>>()//个人作品
    val timeMachCourseBean = MutableLiveData<Lcee<TimeMachCourseBean>>()//课程列表
    val timeMachLikeList = MutableLiveData<Lcee<CommunityListBean>>()//喜欢列表
    val isAttentionBean = MutableLiveData<Lcee<Boolean>>()//是否关注

    fun getUserHomeInfo(userId: String) {
        // Loading is set before the coroutine starts so observers can show progress; the list
        // methods skip this step.
        userInfo.value = Lcee.loading()
        launch({
            val data = async {
                NetworkService(mContext).apiService.getUserHomeInfo(userId).dataConvert()
            }
            userInfo.value = Lcee.content(data.await())

        }, {
            userInfo.value = Lcee.error(it)

        })
    }

    fun getProductionList(page: Int, userId: String) {
        launch({
            val data = async {
                // Empty strings fill the two positional filters after page, and the user is passed
                // by name.
                NetworkService(mContext).apiService.getRecommendContent(
                    page, "", "", userId = userId
                ).dataConvert()
            }
            userProductionList.value = Lcee.content(data.await())

        }, {
            userProductionList.value = Lcee.error(it)

        })
    }

    /**
     * Writes to the same userProductionList as getProductionList, but asks for the current user's
     * own content without a userId.
     */
    fun getMyContentList(page: Int) {
        launch({
            val data = async {
                NetworkService(mContext).apiService.getMyContentList(page = page).dataConvert()
            }
            userProductionList.value = Lcee.content(data.await())

        }, {
            userProductionList.value = Lcee.error(it)

        })
    }

    fun getCourseList(page: Int, userId: String) {
        launch({
            val data = async {
                NetworkService(mContext).apiService.getCourseList(
                    page = page,
                    userId = userId
                ).dataConvert()
            }
            timeMachCourseBean.value = Lcee.content(data.await())

        }, {
            timeMachCourseBean.value = Lcee.error(it)

        })
    }

    fun getMyLikeList(page: Int) {
        launch({
            val data = async {
                NetworkService(mContext).apiService.getMyLikeList(page = page).dataConvert()
            }
            timeMachLikeList.value = Lcee.content(data.await())

        }, {
            timeMachLikeList.value = Lcee.error(it)

        })
    }

    /**
     * Shares timeMachLikeList with getMyLikeList, so both kinds of like list reach the same
     * observers.
     */
    fun getOtherLikeList(page: Int, userId: String) {
        launch({
            val data = async {
                NetworkService(mContext).apiService.getOtherLikeList(
                    page = page,
                    userId = userId
                ).dataConvert()
            }
            timeMachLikeList.value = Lcee.content(data.await())

        }, {
            timeMachLikeList.value = Lcee.error(it)

        })
    }

    fun attentionOperation(regardUserId: String, regardFlag: Boolean) {
        isAttentionBean.value = Lcee.loading()
        launch({
            async {
                NetworkService(mContext).apiService.attentionOperation(
                    regardUserId = regardUserId,
                    regardFlag = regardFlag
                ).dataConvert()
            }.await()
            // The content is the requested regardFlag, not a server value; the converted response
            // is dropped once await returns. For example, regardFlag = true posts
            // Lcee.content(true).
            isAttentionBean.value = Lcee.content(regardFlag)

        }, {
            isAttentionBean.value = Lcee.error(it)

        })
    }

}
