/*
 * Extension functions on ConfirmOrderViewModel wrap order-confirmation results in Lcee.content by
 * three routes. Some call apiService directly and pass the response through dataConvert. Others
 * build a task object, wrap it in a data-task object and invoke that wrapper. The rest call the
 * view model's own *Data functions and assert their nullable result with !!. The direct calls each
 * build a fresh NetworkService from the view model's mContext. Being suspend functions, they must
 * run inside a coroutine.
 */
package com.galvania.viewmodel

import com.galvania.api.NetworkService
import com.galvania.bean.ConfirmBean
import com.galvania.bean.ConfirmBeans
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.bean.ReceiptPlaceBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert

/*
 * The *Request helpers of ConfirmOrderViewModel: each sends one request and returns its data as
 * Lcee content; a failure is thrown to the caller's launch, which posts Lcee.error.
 */

internal suspend fun ConfirmOrderViewModel.getFreightRequest(
    receivingAddressModelId: String, skuStr: String, count: String
): Lcee<String> = Lcee.content(
    NetworkService(mContext).apiService.getFreight(receivingAddressModelId, skuStr, count).dataConvert()
)

/**
 * This overload of getUsableCoupons takes a SKU and a quantity; the next helper uses the
 * single-argument overload with item ids.
 */
internal suspend fun ConfirmOrderViewModel.getUsableCouponsRequest(
    skuId: String, numb: String
): Lcee<List<ConfirmOrderCouponsPopuBean>> = Lcee.content(
    NetworkService(mContext).apiService.getUsableCoupons(skuId, numb).dataConvert()
)

internal suspend fun ConfirmOrderViewModel.getUsableCouponsByItemIdsRequest(
    itemIds: String
): Lcee<List<ConfirmOrderCouponsPopuBean>> = Lcee.content(
    NetworkService(mContext).apiService.getUsableCoupons(itemIds).dataConvert()
)

/**
 * Returns the same ConfirmBeans type as getActivityInfoRequest, but straight from apiService by
 * SKU, count and order type.
 */
internal suspend fun ConfirmOrderViewModel.getNowActivityInfoRequest(
    skuId: String, count: String, orderType: String
): Lcee<ConfirmBeans> = Lcee.content(
    NetworkService(mContext).apiService.getNowActivityInfo(skuId, count, orderType).dataConvert()
)

/**
 * A GetActivityInfoTask is wrapped in GetActivityInfoDataTask, and the wrapper is invoked as a
 * function; its result becomes the content.
 */
internal suspend fun ConfirmOrderViewModel.getActivityInfoRequest(itemIds: String): Lcee<ConfirmBeans> =
    Lcee.content(GetActivityInfoDataTask(GetActivityInfoTask(this, itemIds))())

/**
 * Needs nothing beyond the view model, which FindDeftAddressTask receives as this.
 */
internal suspend fun ConfirmOrderViewModel.findDeftAddressRequest(): Lcee<ReceiptPlaceBean> =
    Lcee.content(FindDeftAddressDataTask(FindDeftAddressTask(this))())

/**
 * The !! turns a null from submitOrderData into a NullPointerException. That exception reaches the
 * caller's launch like any other failure instead of becoming empty content.
 */
internal suspend fun ConfirmOrderViewModel.submitOrderRequest(
    itemIds: String, deliverMode: String, receiveAddressId: String, userCouponId: String,
    pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String,
    isMiniApp: Boolean, remarks: String
): Lcee<ConfirmBean> = Lcee.content(
    submitOrderData(itemIds, deliverMode, receiveAddressId, userCouponId, pickUpName, pickUpPhone,
        pickUpDate, storeId, isMiniApp, remarks)!!
)

/**
 * The arguments pass positionally into CreateOrderTask's constructor; since nearly all are
 * Strings, a swapped pair would still compile, so the order must match exactly.
 */
internal suspend fun ConfirmOrderViewModel.createOrderRequest(
    skuId: String, deliverMode: String, count: String, orderType: String, userCouponId: String,
    pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String, liveRoomId: String,
    receiveAddressId: String, remarks: String, giveSkuIds: String, giveCounts: String
): Lcee<ConfirmBean> = Lcee.content(
    CreateOrderDataTask(CreateOrderTask(this, skuId, deliverMode, count, orderType, userCouponId,
        pickUpName, pickUpPhone, pickUpDate, storeId, liveRoomId, receiveAddressId, remarks,
        giveSkuIds, giveCounts))()
)

/**
 * Community orders go through submitOrderCommunityData, whose nullable result is asserted in the
 * same way as submitOrderData's.
 */
internal suspend fun ConfirmOrderViewModel.submitOrderCommunityRequest(
    skuId: String, count: String, orderType: String, deliverMode: String, receiveAddressId: String,
    userCouponId: String, pickUpName: String, pickUpPhone: String, pickUpDate: String,
    storeId: String, remarks: String
): Lcee<ConfirmBean> = Lcee.content(
    submitOrderCommunityData(skuId, count, orderType, deliverMode, receiveAddressId, userCouponId,
        pickUpName, pickUpPhone, pickUpDate, storeId, remarks)!!
)

/**
 * Like createOrderRequest, this passes its arguments positionally into CreateTeamTask and then
 * invokes a CreateTeamDataTask wrapper around it.
 */
internal suspend fun ConfirmOrderViewModel.createTeamRequest(
    activityId: String, skuId: String, count: String, deliverMode: String, receiveAddressId: String,
    pickUpName: String, pickUpPhone: String, pickUpDate: String, storeId: String, remarks: String
): Lcee<ConfirmBean> = Lcee.content(
    CreateTeamDataTask(CreateTeamTask(this, activityId, skuId, count, deliverMode, receiveAddressId,
        pickUpName, pickUpPhone, pickUpDate, storeId, remarks))()
)

/**
 * activityTeamId, the only Long, moves from the sixth parameter to the last argument of
 * joinTeamData; the other arguments keep their order.
 */
internal suspend fun ConfirmOrderViewModel.joinTeamRequest(
    activityId: String, skuId: String, count: String, deliverMode: String, receiveAddressId: String,
    activityTeamId: Long, pickUpName: String, pickUpPhone: String, pickUpDate: String,
    storeId: String, remarks: String
): Lcee<ConfirmBean> = Lcee.content(
    joinTeamData(activityId, skuId, count, deliverMode, receiveAddressId, pickUpName, pickUpPhone,
        pickUpDate, storeId, remarks, activityTeamId)!!
)
