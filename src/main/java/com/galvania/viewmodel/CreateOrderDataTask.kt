/*
 * Sends a createOrder call through a NetworkService built from the view model's context and
 * returns what dataConvert makes of the reply.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.tools.dataConvert

internal class CreateOrderDataTask(private val task: CreateOrderTask) {
    /**
     * Arguments are passed by position, so a field added to CreateOrderTask must also go in the
     * matching slot of this call.
     */
    suspend operator fun invoke() = dataConvert(
        NetworkService(task.model.mContext).apiService.createOrder(
            task.skuId,
            task.deliverMode,
            task.count,
            task.orderType,
            task.userCouponId,
            task.pickUpName,
            task.pickUpPhone,
            task.pickUpDate,
            task.storeId,
            task.liveRoomId,
            task.receiveAddressId,
            task.remarks,
            task.giveSkuIds,
            task.giveCounts
        ))
}
