/*
 * Performs the join-team network call. It builds a fresh NetworkService from mContext on every
 * invocation, passes all eleven arguments by position to apiService.joinTeam, and returns whatever
 * dataConvert yields, which may be null, so argument order must match the service method's
 * parameters.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.bean.ConfirmBean
import com.galvania.tools.dataConvert

internal suspend fun ConfirmOrderViewModel.joinTeamData(
    activityId: String,
    skuId: String,
    count: String,
    deliverMode: String,
    receiveAddressId: String,
    pickUpName: String,
    pickUpPhone: String,
    pickUpDate: String,
    storeId: String,
    remarks: String,
    activityTeamId: Long
): ConfirmBean? {
    val service = NetworkService(mContext).apiService
    val data = service.joinTeam(
        activityId,
        skuId,
        count,
        deliverMode,
        receiveAddressId,
        pickUpName,
        pickUpPhone,
        pickUpDate,
        storeId,
        remarks,
        activityTeamId
    ).dataConvert()

    return data
}
