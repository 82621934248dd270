/*
 * Holds the inputs of a createTeam request, runs CreateTeamDataTask in the caller's scope, and
 * writes the ConfirmBean it returns, wrapped by Lcee.content, into confirmBeans.
 */
package com.galvania.viewmodel

import com.galvania.bean.ConfirmBean
import com.galvania.model.bean.Lcee
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class CreateTeamTask(
    val model: ConfirmOrderViewModel,
    val activityId: String,
    val skuId: String,
    val count: String,
    val deliverMode: String,
    val receiveAddressId: String,
    val pickUpName: String,
    val pickUpPhone: String,
    val pickUpDate: String,
    val storeId: String,
    val remarks: String,
) {
    /**
     * A failure in the request propagates out of await, leaving confirmBeans unassigned.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        model.confirmBeans.value = Lcee.content(scope.async<ConfirmBean> {
            CreateTeamDataTask(this@CreateTeamTask)()
        }.await())
    }
}
