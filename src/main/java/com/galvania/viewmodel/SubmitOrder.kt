/*
 * Submits an order through submitOrderData and posts the resulting ConfirmBean, null included, to
 * confirmBeans wrapped in Lcee.content. The call completes before the value is set, and if it
 * throws, confirmBeans keeps its previous value.
 */
package com.galvania.viewmodel

import com.galvania.model.bean.Lcee
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ConfirmOrderViewModel.submitOrder(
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
) {
    var confirmBean = coroutineScope {
        async { (submitOrderData(itemIds, deliverMode, receiveAddressId, userCouponId, pickUpName, pickUpPhone, pickUpDate, storeId, isMiniApp, remarks)) }.await()
    }
    confirmBeans.value = Lcee.content(confirmBean)
}
