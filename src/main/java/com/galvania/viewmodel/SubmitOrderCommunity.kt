/*
 * Follows the same flow as submitOrder, but for community orders keyed by skuId, count and
 * orderType. It awaits submitOrderCommunityData, then sets confirmBeans to Lcee.content of the
 * possibly null result, and it emits no loading or error state here.
 */
package com.galvania.viewmodel

import com.galvania.model.bean.Lcee
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun ConfirmOrderViewModel.submitOrderCommunity(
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
) {
    var confirmBean = coroutineScope {
        async { (submitOrderCommunityData(skuId, count, orderType, deliverMode, receiveAddressId, userCouponId, pickUpName, pickUpPhone, pickUpDate, storeId, remarks)) }.await()
    }
    confirmBeans.value = Lcee.content(confirmBean)
}
