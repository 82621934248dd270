/*
 * Loads a user's paged following and follower lists and toggles following another user, publishing
 * each outcome as an Lcee value in LiveData. Each list call first sets a loading value, then sets
 * either the converted response or the caught error. The toggle call sets no loading value, only
 * the final content or error.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.AttentionBean
import com.galvania.model.bean.AttentionListBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeMachAttentionAndFansViewModel :BaseViewModel(){
    val attentiListBean = MutableLiveData<Lcee<AttentionListBean>>()
    val fansListBean = MutableLiveData<Lcee<AttentionListBean>>()
    /**
     * Carries the updated AttentionBean after a toggle, typed as Any.
     */
    val isAttentionBean = MutableLiveData<Lcee<Any>>()

    fun getAttentionBeanList(page:Int,userId:Int){
        attentiListBean.value = Lcee.loading()
        launch(
            block = {
                val data = async {
                    // The async block is awaited at once, so the request runs in sequence inside
                    // the launched block, with a new NetworkService built for each call.
                    dataConvert(NetworkService(mContext).apiService.getAttentionBeanList(page,userId))
                }.await()
                attentiListBean.value = Lcee.content(data)
            },
            onError = {
                    e ->  attentiListBean.value = Lcee.error(e)
            })
    }

    fun getFansList(page:Int,userId:Int){
        fansListBean.value = Lcee.loading()
        launch(
            block = {
                val data = async {
                    dataConvert(NetworkService(mContext).apiService.getFansList(page,userId))
                }.await()
                fansListBean.value = Lcee.content(data)
            },
            onError = {
                    e ->  fansListBean.value = Lcee.error(e)
            })
    }

    /**
     * The passed user is changed in place: myStatus becomes regardFlag only after the request
     * succeeds, and stays as it was when it fails.
     */
    fun attentionOperation(regardUserId:String,regardFlag:Boolean,user:AttentionBean){
        launch(block = {
           async {
                dataConvert(NetworkService(mContext).apiService.attentionOperation(regardUserId,regardFlag))
            }.await()

            user.myStatus = regardFlag
            isAttentionBean.value = Lcee.content(user)

        }, onError = {
            e -> isAttentionBean.value = Lcee.error(e)
        })

    }


}
