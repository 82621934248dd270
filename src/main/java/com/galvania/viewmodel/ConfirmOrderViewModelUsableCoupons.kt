/*
 * Fetches usable coupons for skuId and numb, converts the reply with dataConvert and posts it as
 * content on the view model's confirmOrderCouponsPopuBean.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class ConfirmOrderViewModelUsableCoupons(
    private val viewModel: ConfirmOrderViewModel,
    private val skuId: String,
    private val numb: String
) {
    suspend fun invokeSuspend(scope: CoroutineScope){
        scope.async{
            dataConvert(
                NetworkService(viewModel.mContext).getApiService().getUsableCoupons(skuId,numb)
            )
        }.await().apply {
            // The item-ids coupon request fills the same field, so whichever finishes later
            // replaces the other's result.
            viewModel.confirmOrderCouponsPopuBean.value= Lcee.content(this)
        }
    }
}
