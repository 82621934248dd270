/*
 * Runs the join-team request through joinTeamData and publishes the possibly null result to
 * confirmBeans as Lcee content. The async block is awaited at once, so the steps run in sequence,
 * and an exception escapes before confirmBeans is set.
 */
package com.galvania.viewmodel

import com.galvania.model.bean.Lcee
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ConfirmOrderViewModel.joinTeam(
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
) {
    var confirmBean = coroutineScope {
        async { (joinTeamData(activityId, skuId, count, deliverMode, receiveAddressId, pickUpName, pickUpPhone, pickUpDate, storeId, remarks, activityTeamId)) }.await()
    }
    confirmBeans.value = Lcee.content(confirmBean)
}
