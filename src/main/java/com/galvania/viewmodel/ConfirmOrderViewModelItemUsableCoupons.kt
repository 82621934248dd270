/*
 * Fetches usable coupons by item ids, converts them with dataConvert and posts them as content on
 * confirmOrderCouponsPopuBean, which ConfirmOrderViewModelUsableCoupons also fills from skuId and
 * numb.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConfirmOrderViewModelItemUsableCoupons(
    private val viewModel: ConfirmOrderViewModel,
    private val itemIds: String
) {
    suspend fun invokeSuspend(scope: CoroutineScope){
        scope.async{
            dataConvert(
                NetworkService(viewModel.mContext).getApiService().getUsableCoupons(itemIds)
            )
        }.await().apply {
            // Replaces any value already set by the skuId-based coupon request.
            viewModel.confirmOrderCouponsPopuBean.value= Lcee.content(this)
        }
    }
}
