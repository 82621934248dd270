/*
 * Loads the open shop's details through the repository into shopDatas, posting a loading value
 * before the request starts.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.OpenShopInfoBean
import com.galvania.model.datasource.GetDataListener

/**
 * 社区小店详情..
 */
class MyShopCenterViewModel : BaseViewModel() {
    /**
     * 小店数据
     */
    val shopDatas = MutableLiveData<Lcee<OpenShopInfoBean>>()
    fun getOpenShopInfoData() {
        shopDatas.value = Lcee.loading()
        repository.getOpenShopInfoData(object : GetDataListener<Lcee<OpenShopInfoBean>> {
            // The repository's Lcee replaces the loading value as it is, whether it holds content
            // or an error.
            override fun complete(t: Lcee<OpenShopInfoBean>) {
                shopDatas.value = t
            }
        })
    }
}
