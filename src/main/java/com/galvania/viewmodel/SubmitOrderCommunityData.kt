/*
 * Sends the community order request. A new NetworkService is created from mContext on each call,
 * and its apiService.submitOrderCommunity receives the eleven arguments in positional order.
 * dataConvert turns the response into a nullable ConfirmBean, which is returned unchanged.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.bean.ConfirmBean
import com.galvania.tools.dataConvert

internal suspend fun ConfirmOrderViewModel.submitOrderCommunityData(
    skuId: String,
    count: String,
    orderType: String,
    deliverMode: String,
    receiveAddressId: String,
    userCouponId: String,
    pickUpName: String,
    pickUpPhone: String,
    pickUpDate: String,
    storeId: String,
    remarks: String
): ConfirmBean? {
    val service = NetworkService(mContext).apiService
    val data = service.submitOrderCommunity(
        skuId,
        count,
        orderType,
        deliverMode,
        receiveAddressId,
        userCouponId,
        pickUpName,
        pickUpPhone,
        pickUpDate,
        storeId,
        remarks
    ).dataConvert()

    return data
}
