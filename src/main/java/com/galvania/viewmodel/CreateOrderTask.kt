/*
 * Holds every input of a create-order request as a string, runs CreateOrderDataTask in the
 * caller's scope, and stores the ConfirmBean it returns, wrapped by Lcee.content, in confirmBeans.
 */
package com.galvania.viewmodel

import com.galvania.bean.ConfirmBean
import com.galvania.model.bean.Lcee
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CreateOrderTask(
    val model: ConfirmOrderViewModel,
    val skuId: String,
    val deliverMode: String,
    val count: String,
    val orderType: String,
    val userCouponId: String,
    val pickUpName: String,
    val pickUpPhone: String,
    val pickUpDate: String,
    val storeId: String,
    val liveRoomId: String,
    val receiveAddressId: String,
    val remarks: String,
    val giveSkuIds: String,
    val giveCounts: String,
) {
    /**
     * The async block is awaited at once, so this suspends the caller until the reply arrives and
     * assigns nothing if the request throws.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.confirmBeans.value = Lcee.content(scope.async<ConfirmBean> {
            CreateOrderDataTask(this@CreateOrderTask)()
        }.await())
    }
}
