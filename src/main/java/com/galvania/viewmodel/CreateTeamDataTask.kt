/*
 * Builds a createTeam request from a CreateTeamTask's fields, sends it through a new
 * NetworkService tied to the view model's context, and returns dataConvert's result.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.tools.dataConvert

internal class CreateTeamDataTask(private val task: CreateTeamTask) {
    suspend operator fun invoke() = dataConvert(
        NetworkService(task.model.mContext).apiService.createTeam(
            task.activityId,
            task.skuId,
            task.count,
            task.deliverMode,
            task.receiveAddressId,
            task.pickUpName,
            task.pickUpPhone,
            task.pickUpDate,
            task.storeId,
            task.remarks
        ))
}
