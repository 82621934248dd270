/*
 * ViewModel for the attention (follow) feed, recommended users, and the follow and like toggles,
 * publishing each outcome as Lcee state to its own LiveData. Each method calls launch with a
 * success block and an error block, and the error block posts Lcee.error. Inside the success
 * block, the network call runs in async and is awaited. Follow and like change the caller's bean
 * in place only after the request succeeds, then post that same object, so observers get the
 * updated instance.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.CommunityBean
import com.galvania.model.bean.CommunityListBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.PushContentBean
import com.galvania.model.bean.TimeMachPushUserBean
import com.galvania.model.bean.TimeMachUser
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeMachAttentionViewModel :BaseViewModel(){
    //数据源
    val attentionListBean= MutableLiveData<Lcee<CommunityListBean>>()
    val attentionListUserBean= MutableLiveData<Lcee<TimeMachPushUserBean>>()
    /**
     * Typed as Any because it carries either a TimeMachUser or a PushContentBean, depending on
     * which one attentionOperation was given.
     */
    val isAttentionBean=MutableLiveData<Lcee<Any>>()
    val likeOperationBean= MutableLiveData<Lcee<Any>>()
     //获取关注列表
    fun getAttentionList(page:Int){
        // Loading is posted before the request starts, so observers can show progress until
        // content or error replaces it.
        attentionListBean.value = Lcee.loading()
        launch({
            val data = async{
                NetworkService(mContext).apiService.getAttentionList(page)
                    .dataConvert()
            }.await()
            attentionListBean.value=Lcee.content(data)
        },{
            attentionListBean.value=Lcee.error(it)
        }
        )
    }
    //推荐用户
    fun getrecommendUser(){
        // Unlike getAttentionList, no loading state is posted here.
        launch({
            val data = async{
                NetworkService(mContext).apiService.getrecommendUser()
                    .dataConvert()
            }.await()
            attentionListUserBean.value=Lcee.content(data)
        },{
            attentionListUserBean.value=Lcee.error(it)
        }
        )
    }//关注
    fun attentionOperation(regardUserId:String,regardFlag:Boolean,user: TimeMachUser?,pBean: PushContentBean?){
        isAttentionBean.value=Lcee.loading()
        launch({
            async{
                NetworkService(mContext).apiService.attentionOperation(regardUserId,regardFlag)
                    .dataConvert()
            }.await()
            // user takes priority over pBean. If both are null, the request is still sent but no
            // content is posted, so loading stays the last value.
            if(user!=null){
                user.isAttention=regardFlag
                isAttentionBean.value=Lcee.content(user)
            }else if(pBean!=null){
                pBean.isAttention=regardFlag
                isAttentionBean.value=Lcee.content(pBean)
            }

        },{
            isAttentionBean.value=Lcee.error(it)
        }
        )
    }
    //喜欢
    fun likeOperation(contentId: String, likeFlag:Boolean,communityBean: CommunityBean) {
        launch({
            async{
                NetworkService(mContext).apiService.likeOperation(contentId,likeFlag)
                    .dataConvert()
            }.await()
            // The like flag and count are changed only after the server call succeeds; on error
            // the bean is left unchanged.
            communityBean.contentLikeFlag=likeFlag
            if(likeFlag){
                communityBean.likeNum+=1
            }else{
                communityBean.likeNum-=1
                // Keeps the count from going negative: unliking at likeNum 0 gives -1, which is
                // reset to 0.
                if(communityBean.likeNum<0){
                    communityBean.likeNum=0
                }
            }
            likeOperationBean.value=Lcee.content(communityBean)
        },{
            likeOperationBean.value = Lcee.error(it)
        })
    }
}
