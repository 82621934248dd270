/*
 * Requests freight for a receiving address id plus the skuStr and count strings, converts the
 * reply with dataConvert and posts it as content on the view model's freights.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConfirmOrderViewModelFreight(
    private val viewModel: ConfirmOrderViewModel,
    private val receivingAddressModelId: String,
    private val skuStr: String,
    private val count: String
) {
    suspend fun invokeSuspend(scope: CoroutineScope){
        // Errors from the request or conversion are rethrown by await, which leaves freights
        // unchanged.
        scope.async{
            dataConvert(NetworkService(viewModel.mContext).getApiService().getFreight(receivingAddressModelId,skuStr,count))
        }.await().apply {
            viewModel.freights.value= Lcee.content(this)
        }
    }
}
