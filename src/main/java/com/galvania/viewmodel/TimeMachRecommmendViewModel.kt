/*
 * Loads recommended community content, tag lists and ads, and sends like or unlike requests,
 * posting each outcome as an Lcee state on its own LiveData. Each method builds a NetworkService
 * from mContext and awaits the request inside launch. On success it posts content; on failure it
 * posts the error that launch passes to the second lambda.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.AdvertTimeMachBean
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.CommunityListBean
import com.galvania.model.bean.CoustomTag
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeMachRecommmendViewModel : BaseViewModel() {


    /**
     * Only this field gets a loading state before its request starts.
     */
    val recommentBean= MutableLiveData<Lcee<CommunityListBean>>()

    //广告
    val advertTimeMachBeanH= MutableLiveData<Lcee<AdvertTimeMachBean>>()
    /**
     * getRecommendAdLand fills this field for position 13 and the field above for position 12.
     */
    val advertTimeMachBeanV= MutableLiveData<Lcee<AdvertTimeMachBean>>()

    //根据类型获取tag标签
    val communityTagListBean= MutableLiveData<Lcee<CoustomTag>>()

    //点赞
    val likeOperationBean= MutableLiveData<Lcee<Any>>()



    /**
     * keyword defaults to an empty string, and the fourth argument is always an empty string.
     */
    fun getRecommendContent(page: Int, recommendTagId: String,keyword: String=""){
        recommentBean.value= Lcee.loading()
        launch({
            val bean=async {
                dataConvert(NetworkService(mContext).apiService.getRecommendContent(page, recommendTagId,keyword,""))

            }.await()

            recommentBean.value= Lcee.content(bean)

        }, {recommentBean.value=Lcee.error(it)})
    }

    fun getCommunityTagByType(type: Int){
        launch({
            communityTagListBean.value= Lcee.content(async {
                dataConvert(NetworkService(mContext).apiService.getCommunityTagByType(type))

            }.await())

        }, {communityTagListBean.value=Lcee.error(it)})
    }

    fun getRecommendAdLand(position: Int){
        launch({
            val bean=async {
                dataConvert(NetworkService(mContext).apiService.getRecommendAdLand(position))

            }.await()
            // For any position other than 12 or 13, the request still runs but neither ad field
            // changes.
            if(position==12) advertTimeMachBeanH.value= Lcee.content(bean)
            else if(position==13)advertTimeMachBeanV.value= Lcee.content(bean)

        }, {
            // Errors use the same position routing, so an error for another position is not
            // posted.
            if(position==12) advertTimeMachBeanH.value=Lcee.error(it)
            else if(position==13) advertTimeMachBeanV.value =Lcee.error(it)
        })
    }


//    点赞/取消点赞操作
    fun likeOperation(contentId:String,likeFlag:Boolean,communityBean:CommunityBean){
        launch({
            val bean=async {
                dataConvert(NetworkService(mContext).apiService.likeOperation(contentId,likeFlag))
            }.await()
            // The caller's bean changes only after the request succeeds. The response value is
            // unused, and that same bean is posted as the content.
            communityBean.contentLikeFlag= likeFlag
            likeOperationBean.value= Lcee.content(communityBean)

        }, {likeOperationBean.value=Lcee.error(it)})
    }
}
