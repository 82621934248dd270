/*
 * Fetches community and custom tags and adds or removes a tag through the network API, reporting
 * each request on its own LiveData as an Lcee state. Each method except the custom-tag fetch first
 * sets a loading state, then runs its call through launch. The first lambda wraps the converted
 * response as content, and the second receives the failure and stores it as an error.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.CommunityTag
import com.galvania.model.bean.CoustomTag
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class TimeMachAddTagViewModel : BaseViewModel()  {
    val communityTagBean = MutableLiveData<Lcee<CommunityTag>>()
    val customTagBean = MutableLiveData<Lcee<CoustomTag>>()
    val addTagBean = MutableLiveData<Lcee<Any>>()
    val removeTagBean = MutableLiveData<Lcee<Any>>()
    fun getCommunityTag(){
        communityTagBean.value = Lcee.loading()
        launch(
            {
                // A new NetworkService is built from mContext on every call, and the raw response
                // passes through dataConvert before being wrapped.
                val content = async {  dataConvert(NetworkService(mContext).apiService.getCommunityTagByClass())}.await()
                communityTagBean.value = Lcee.content(content)
            }
        ,{
                communityTagBean.value = Lcee.error(it)  }
        )
    }

    /**
     * Sets no loading state first, so customTagBean observers only ever see content or error.
     */
    fun getCommunityTagBycustom(){
        launch(
            {
                val content = async {  dataConvert(NetworkService(mContext).apiService.getCommunityTagBycustom())}.await()
                customTagBean.value= Lcee.content(content)
            }
            ,{
                customTagBean.value =  Lcee.error(it)
            }
        )
    }

    fun addTag(name:String){
        addTagBean.value=  Lcee.loading()
        launch(
            {
                // The name is passed unchanged to addCommunityTag, and the result is typed Any
                // because no payload is read.
                val content = async {  dataConvert(NetworkService(mContext).apiService.addCommunityTag(name))}.await()
                addTagBean.value=  Lcee.content(content)
            }
            ,{
                addTagBean.value=   Lcee.error(it)
            }
        )
    }

    fun removeTag(id:String){
        removeTagBean.value=    Lcee.loading()
        launch(
            {
                // The id, not the name, identifies which tag removeCommunityTag deletes.
                val content = async {  dataConvert(NetworkService(mContext).apiService.removeCommunityTag(id))}.await()
                removeTagBean.value=  Lcee.content(content)
            }
            ,{
                removeTagBean.value= Lcee.error(it)
            }
        )
    }

}
