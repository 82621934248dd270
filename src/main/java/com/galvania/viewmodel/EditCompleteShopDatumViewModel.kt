/*
 * Loads shop info and submits edits to it, reporting each stage as Lcee LiveData. Every method
 * posts loading, then hands a GetDataListener to the repository and copies the Lcee it completes
 * with into the matching LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import java.io.File

/**
 *  完善或编辑小店信息
 */
class EditCompleteShopDatumViewModel : BaseViewModel() {
    /**
     * Shared by both submit overloads, so an observer cannot tell which one produced a result.
     */
    val editbean: MutableLiveData<Lcee<Any>> = MutableLiveData()
    val communityShopInfoBeans: MutableLiveData<Lcee<CommunityShopInfoBean?>> = MutableLiveData()

    /**
     * 获取小店信息
     */
    fun getCommunityShopInfo() {
        communityShopInfoBeans.value = Lcee.loading()
        repository.getCommunityShopInfo(object : GetDataListener<Lcee<CommunityShopInfoBean>> {
            override fun complete(communityShopInfoBean: Lcee<CommunityShopInfoBean>) {
                communityShopInfoBeans.value = communityShopInfoBean
            }
        })
    }

    fun submitEditCOmmunityShopDatuam(name: String, introduction: String, file: File) {
        editbean.value = Lcee.loading()
        repository.submitEditCOmmunityShopDatuam(name, introduction, file, object : GetDataListener<Lcee<Any>> {
            override fun complete(t: Lcee<Any>) {
                editbean.value = t
            }
        })
    }

    /**
     * Same flow as the File overload, but the image is given as the avatar String instead of an
     * upload file.
     */
    fun submitEditCOmmunityShopDatuam(name: String, introduction: String, avatar: String) {
        editbean.value = Lcee.loading()
        repository.submitEditCOmmunityShopDatuam(name, introduction, avatar, object : GetDataListener<Lcee<Any>> {
            override fun complete(t: Lcee<Any>) {
                editbean.value = t
            }
        })
    }
}
