/*
 * Runs the gift-card order request in the caller's coroutine scope and stores the ConfirmBean it
 * yields, wrapped by Lcee.content, in the view model's confirmBeans.
 */
package com.galvania.viewmodel

import com.galvania.bean.ConfirmBean
import com.galvania.model.bean.Lcee
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CreateGiftCardOrderTask(
    val model: ConfirmOrderViewModel,
    val skuId: Long,
    val receiveAddressId: Long,
    val count: Int,
    val freightAmount: Long,
    val remarks: String,
) {
    /**
     * Suspends until the request finishes; if it throws, await rethrows and confirmBeans is not
     * assigned.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.confirmBeans.value = Lcee.content(scope.async<ConfirmBean> {
            CreateGiftCardOrderDataTask(this@CreateGiftCardOrderTask)()
        }.await())
    }
}
