/*
 * Runs FindDeftAddressDataTask in the caller's scope, waits for its ReceiptPlaceBean, and stores
 * it, wrapped by Lcee.content, in the view model's receiptPlaceBean.
 */
package com.galvania.viewmodel

import com.galvania.bean.ReceiptPlaceBean
import com.galvania.model.bean.Lcee
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class FindDeftAddressTask(val model: ConfirmOrderViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.receiptPlaceBean.value =
            Lcee.content(scope.async<ReceiptPlaceBean> { FindDeftAddressDataTask(this@FindDeftAddressTask)() }.await())
    }
}
