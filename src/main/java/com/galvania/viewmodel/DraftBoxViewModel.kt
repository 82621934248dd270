/*
 * Loads pages of drafts and deletes drafts, posting each outcome as an Lcee state into LiveData.
 * Each request runs in async inside launch and is awaited, so content is posted only after the
 * call and dataConvert return; the onError branch posts the error instead.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.CommunityListBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

/**
 * 草稿箱
 */
class DraftBoxViewModel : BaseViewModel() {
    val draftListBean: MutableLiveData<Lcee<CommunityListBean?>> = MutableLiveData()
    val deleteDraftBean: MutableLiveData<Lcee<Any?>> = MutableLiveData()

    /**
     * 草稿箱动态列表获取
     * page 数
     */
    fun getDraftList(page: Int) {
        draftListBean.value = Lcee.loading()
        launch({
            draftListBean.value = Lcee.content(async {
                NetworkService(mContext).apiService.getDraftList(page).dataConvert()
            }.await())
        }, onError = {
            draftListBean.value = Lcee.error(it)
        })
    }

    /**
     * 删除草稿
     * contentId 草稿id
     */
    fun deleteDraft(contentId: Int) {
        // No loading state is posted here, so observers of deleteDraftBean see only content or
        // error.
        launch({
            deleteDraftBean.value = Lcee.content(async {
                NetworkService(mContext).apiService.deleteDraft(contentId).dataConvert()
            }.await())
        }, onError = {
            deleteDraftBean.value = Lcee.error(it)
        })
    }


}
