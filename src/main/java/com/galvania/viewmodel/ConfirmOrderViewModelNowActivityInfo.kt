/*
 * Requests activity info from skuId, count and orderType, converts the reply with dataConvert and
 * posts it as content on nowSubtract, the field ConfirmOrderViewModelActivityInfo also writes.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConfirmOrderViewModelNowActivityInfo(
    private val viewModel: ConfirmOrderViewModel,
    private val skuId: String,
    private val count: String,
    private val orderType: String
) {
    suspend fun invokeSuspend(scope: CoroutineScope){
        // Awaited at once, so this function suspends until the request and conversion finish.
        scope.async{
            dataConvert(
                NetworkService(viewModel.mContext).getApiService().getNowActivityInfo(skuId,count,orderType)
            )
        }.await().apply {
            viewModel.nowSubtract.value= Lcee.content(this)
        }
    }
}
