/*
 * Backs a result-list fragment with two LiveData holders, one for the recommended content list and
 * one for like toggles. Each request runs in a coroutine through launch, calls the API service,
 * and posts either Lcee content or Lcee error; the getters expose the mutable holders for
 * fragments to observe.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.CommunityListBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class SysnhesisResultContentFrgViewModel : BaseViewModel() {

    /**
     * 获取内容列表 (推荐)
     */
    private val recommentBean = MutableLiveData<Lcee<CommunityListBean>>()
    fun getRecommentBean(): MutableLiveData<Lcee<CommunityListBean>> {
        return recommentBean
    }

    /**
     * 点赞/取消点赞
     */
    private val likeOperationBean = MutableLiveData<Lcee<Any>>()
    fun getLikeOperationBean(): MutableLiveData<Lcee<Any>> {
        return likeOperationBean
    }

    fun getContentList(page: Int, keyword: String = "", order: String = "", type: String = "") {
        // Loading is published before the request starts so observers can show progress;
        // likeOperation publishes no such state.
        recommentBean.value = Lcee.loading()
        launch({
            val bean = async {
              dataConvert(with(NetworkService(mContext).apiService) {
                  getRecommendContent(page, keyword = keyword, order = order, type = type)
              })
            }.await()
            recommentBean.value = Lcee.content(bean)
        }, {
            recommentBean.value = Lcee.error(it)
        })
    }

    /**
     * 点赞/取消点赞
     */
    fun likeOperation(contentId : String, likeFlag : Boolean, communityBean: CommunityBean) {
        launch({
            async {
                dataConvert(with(NetworkService(mContext).apiService) {
                    likeOperation(contentId, likeFlag)
                })
            }.await()
            // The flag changes only after the call succeeds, so on failure the bean keeps its old
            // state; the response value itself is ignored.
            communityBean.contentLikeFlag = likeFlag
            likeOperationBean.value = Lcee.content(communityBean)
        }, {
            likeOperationBean.value = Lcee.error(it)
        })
    }
}
