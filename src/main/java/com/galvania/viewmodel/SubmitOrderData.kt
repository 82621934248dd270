/*
 * Sends the standard order submission. It builds a NetworkService from mContext on each call and
 * forwards the ten arguments, including isMiniApp as a Boolean, to apiService.submitOrder in the
 * same order. It returns the nullable ConfirmBean produced by dataConvert.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.bean.ConfirmBean
import com.galvania.tools.dataConvert

internal suspend fun ConfirmOrderViewModel.submitOrderData(
    itemIds: String,
    deliverMode: String,
    receiveAddressId: String,
    userCouponId: String,
    pickUpName: String,
    pickUpPhone: String,
    pickUpDate: String,
    storeId: String,
    isMiniApp: Boolean,
    remarks: String
): ConfirmBean? {
    val service = NetworkService(mContext).apiService
    val data = service.submitOrder(
        itemIds,
        deliverMode,
        receiveAddressId,
        userCouponId,
        pickUpName,
        pickUpPhone,
        pickUpDate,
        storeId,
        isMiniApp,
        remarks
    ).dataConvert()

    return data
}
