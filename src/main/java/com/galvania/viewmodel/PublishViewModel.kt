/*
 * Sends publish, draft-update and draft-fetch requests through the API service and reports each
 * outcome to observers as Lcee values in LiveData. Publishing and updating a draft both write to
 * publishBean, so the value alone does not say which of the two produced it. Loading a draft fills
 * draftBean and marks it as loading first. Each request builds a new NetworkService from mContext,
 * runs the call in an async block inside launch and awaits it at once. The second lambda given to
 * launch writes the error into the same LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.EditDraftBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class PublishViewModel : BaseViewModel() {
    //发布成功
    val publishBean = MutableLiveData<Lcee<Any>>()
    //草稿
    val draftBean = MutableLiveData<Lcee<EditDraftBean>>()

    fun publish(
        type: Int,
        draftRecommendTagId: String,
        draftTitle: String,
        draftContent: String,
        userId: String,
        hotIds: String,
        personalIds: String,
        draftPic: String,
        draftVideo: String,
        publishFlag: Boolean
    ) {
        // No loading state is posted before the request, unlike getDraft, so observers of
        // publishBean see only content or error.
        launch({
            val data = async {
                dataConvert(
                    NetworkService(mContext)
                        .getApiService()
                        .publish(
                            type,
                            draftRecommendTagId,
                            draftTitle,
                            draftContent,
                            userId,
                            hotIds,
                            personalIds,
                            draftPic,
                            draftVideo,
                            publishFlag
                        )
                )
            }
            // The value is set directly rather than posted, which LiveData allows only on the main
            // thread.
            publishBean.value = Lcee.content(data.await())
        }, { error ->
            publishBean.value = Lcee.error(error)
        })
    }

    fun updateDraft(
        id:Int,
        type: Int,
        draftRecommendTagId: String,
        draftTitle: String,
        draftContent: String,
        userId: String,
        hotIds: String,
        personalIds: String,
        draftPic: String,
        draftVideo: String,
        publishFlag: Boolean
    ) {
        // This follows the same flow as publish, with the draft id passed first to the updateDraft
        // call.
        launch({
            val data = async {
                dataConvert(
                    NetworkService(mContext)
                        .getApiService()
                        .updateDraft(
                            id,
                            type,
                            draftRecommendTagId,
                            draftTitle,
                            draftContent,
                            userId,
                            hotIds,
                            personalIds,
                            draftPic,
                            draftVideo,
                            publishFlag
                        )
                )
            }
            publishBean.value = Lcee.content(data.await())
        }, { error ->
            publishBean.value = Lcee.error(error)
        })
    }

    fun getDraft(contentId:Int) {
        // Loading is set synchronously before the coroutine starts, so observers see it even if
        // the request then fails.
        draftBean.value = Lcee.loading()
        launch({
            val data = async {
                dataConvert(
                    NetworkService(mContext)
                        .getApiService()
                        .getDraft(contentId)
                )
            }
            draftBean.value = Lcee.content(data.await())
        }, { error ->
            draftBean.value = Lcee.error(error)
        })
    }
}
