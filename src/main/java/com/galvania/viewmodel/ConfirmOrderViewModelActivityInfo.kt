/*
 * Requests activity info for itemIds, converts the reply with dataConvert and posts it as content
 * on the view model's nowSubtract, which ConfirmOrderViewModelNowActivityInfo also sets.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConfirmOrderViewModelActivityInfo(
    private val viewModel: ConfirmOrderViewModel,
    private val itemIds: String
) {
    suspend fun invokeSuspend(scope: CoroutineScope){
        scope.async{
            dataConvert(
                NetworkService(viewModel.mContext).getApiService().getActivityInfo(itemIds)
            )
        }.await().apply {
            // Inside apply the converted result is this, which Lcee.content wraps before replacing
            // nowSubtract's value.
            viewModel.nowSubtract.value= Lcee.content(this)
        }
    }
}
