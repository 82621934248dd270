/*
 * Submits shop profile data (a name, an introduction, a role id and a file) through the repository
 * from BaseViewModel, then publishes a loading state and afterwards the result on shopDatuamBeans.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDatuamBean
import com.galvania.model.datasource.GetDataListener
import java.io.File

class CompleteShopDatumViewModel: BaseViewModel() {
    val shopDatuamBeans=MutableLiveData<Lcee<ShopDatuamBean>>()
    //网络请求
    fun submitCOmmunityShopDatuam(name:String,introduction:String,communityRoleId:Int,file:File,type:Int) {
        shopDatuamBeans.value = Lcee.loading()
        // A type of 1 calls the plain submit; any other value, such as 0 or 2, takes the upgrade
        // call, and both write to the same LiveData.
        if (type==1) {
            getRepository().submitCOmmunityShopDatuam(name,introduction,communityRoleId,file,object : GetDataListener<Lcee<ShopDatuamBean>> {
                override fun complete(t: Lcee<ShopDatuamBean>) {
                    shopDatuamBeans.value=t
                }

            })
        }else{
            getRepository().submitCOmmunityShopDatuamUpgrade(name,introduction,communityRoleId,file,object : GetDataListener<Lcee<ShopDatuamBean>> {
                override fun complete(t: Lcee<ShopDatuamBean>) {
                    shopDatuamBeans.value=t
                }

            })
        }

    }

}
