/*
 * Exposes two observable results, a live start list and paged pay-back records, each filled by a
 * LiveSource call whose listener writes the delivered Lcee straight into its LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galvania.model.bean.Lcee
import com.galvania.model.bean.LivePayBackBean
import com.galvania.model.bean.LiveStartNBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.model.datasource.LiveSource

class LiveViewModel: BaseViewModel(){

    private val liveSource = LiveSource()
    var liveStartNBean = MutableLiveData<Lcee<LiveStartNBean>>()
    var livePayBackBean = MutableLiveData<Lcee<LivePayBackBean>>()

    fun getLiveStartN(){
        liveSource.getLiveStartN(object : GetDataListener<Lcee<LiveStartNBean>> {
            override fun complete(t: Lcee<LiveStartNBean>) {
                liveStartNBean.value = t
            }
        })
    }

    /**
     * The pager string is passed through unchanged, and each response replaces the previous value
     * rather than adding to it.
     */
    fun getLivePayBack(pager: String){
        liveSource.getLivePayBackList(pager,object : GetDataListener<Lcee<LivePayBackBean>>{
            override fun complete(t: Lcee<LivePayBackBean>) {
                livePayBackBean.value = t
            }
        })
    }

}
