package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.tools.dataConvert

internal class CreateGiftCardOrderDataTask(private val task: CreateGiftCardOrderTask) {
    /**
     * Sends the gift-card order that the task describes. A new NetworkService is built per call.
     */
    suspend operator fun invoke() = dataConvert(
        NetworkService(task.model.mContext).apiService.createGiftCardOrder(
            task.skuId,
            task.receiveAddressId,
            task.count,
            task.freightAmount,
            task.remarks
        ))
}
