/*
 * Drives a confirm-order screen by turning each public call into one request whose outcome is
 * published as an Lcee value on a LiveData field that the screen observes. The lookup calls
 * (freight, usable coupons, activity reductions, default address) write their result or failure
 * straight to their own field without a loading step. The six order-creating calls share
 * confirmBeans and first post Lcee.loading(), so observers can show progress before the result or
 * error replaces it. Each call hands launch a success block and a failure block, and the failure
 * block wraps the thrown value with Lcee.error. When two calls write the same field, observers
 * keep whichever value is assigned last.
 */
package com.galvania.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.galvania.api.NetworkService
import com.galvania.bean.ConfirmBean
import com.galvania.bean.ConfirmBeans
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.bean.ReceiptPlaceBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//确认订单的ViewModel
class ConfirmOrderViewModel : BaseViewModel() {
    /**
     * Declared var, unlike the val fields below. Assigning a new MutableLiveData here would leave
     * observers attached to the old instance without further updates, so update its value instead.
     */
    var freights = MutableLiveData<Lcee<String>>()

    /**
     * Shared result channel for submitOrder, createOrder, submitOrderCommunity,
     * createGiftCardOrder, createTeam and joinTeam, so an observer cannot tell from the value
     * alone which of them produced it.
     */
    var confirmBeans = MutableLiveData<Lcee<ConfirmBean>>()
    //地址
    val receiptPlaceBean = MutableLiveData<Lcee<ReceiptPlaceBean>>()
    //优惠券
    val confirmOrderCouponsPopuBean =
        MutableLiveData<Lcee<List<ConfirmOrderCouponsPopuBean>>>()

    //立即购买
    val nowSubtract = MutableLiveData<Lcee<ConfirmBeans>>()
    val confirmup = MutableLiveData<Lcee<ConfirmBean>>()

    fun getFreight(
        receivingAddressModelId: String, skuStr: String, count: String
    ) {
        // No loading state is posted before the request, so the observer sees nothing until the
        // content or the error is assigned. All three arguments travel as strings.
        launch({
            freights.value =
                getFreightRequest(receivingAddressModelId, skuStr, count)
        }, {
            this.freights.value = Lcee.error(it)
        })
    }

    //查看可用优惠券
    fun getUsableCoupons(
        skuId: String, numb: String
    ) {
        launch({
            confirmOrderCouponsPopuBean.value =
                getUsableCouponsRequest(skuId, numb)
        }, {
            confirmOrderCouponsPopuBean.value = Lcee.error(it)
        })
    }

    /**
     * Overload keyed by item ids instead of a sku and quantity. Both overloads write the same
     * coupon field, so the screen handles either result the same way.
     */
    fun getUsableCoupons(
        itemIds: String
    ) {
        launch({
            confirmOrderCouponsPopuBean.value =
                getUsableCouponsByItemIdsRequest(itemIds)
        }, {
            confirmOrderCouponsPopuBean.value = Lcee.error(it)
        })
    }

    //获取活动减免金额
    fun getNowActivityInfo(
        skuId: String, count: String, orderType: String
    ) {
        launch({
            nowSubtract.value = getNowActivityInfoRequest(skuId, count, orderType)
        }, {
            nowSubtract.value = Lcee.error(it)
        })
    }

    /**
     * Item-id counterpart of getNowActivityInfo that shares nowSubtract with it. If both are in
     * flight, the reply assigned last replaces the other's value.
     */
    fun getActivityInfo(
        itemIds: String
    ) {
        launch({
            nowSubtract.value = getActivityInfoRequest(itemIds)
        }, {
            nowSubtract.value = Lcee.error(it)
        })
    }


    //获取默认地址
    fun findDeftAddress() {
        launch({
            receiptPlaceBean.value = findDeftAddressRequest()
        }, {
            // Logs the failure before publishing it, as the order methods below also do. The
            // lookup methods above publish errors without logging.
            Log.i("xiao", "异常${it}")
            receiptPlaceBean.value = Lcee.error(it)
        })
    }

    //提交订单
    fun submitOrder(
        itemIds: String,
        deliverMode: String,
        receiveAddressId: String,
        userCouponId: String,
        pickUpName: String,
        pickUpPhone: String,
        pickUpDate: String,
        storeId: String,
        isMiniApp: Boolean = false,
        remarks: String
    ) {
        // Loading is set synchronously before launch, so observers see it ahead of the content or
        // error. Because isMiniApp has a default but the remarks parameter after it does not, a
        // Kotlin caller that omits isMiniApp must pass remarks by name, and a Java caller must
        // pass all ten arguments.
        confirmBeans.value = Lcee.loading()
        launch({
            confirmBeans.value = submitOrderRequest(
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
            )
        }, {
            Log.i("xiao", "异常${it}")
            confirmBeans.value = Lcee.error(it)
        })
    }

    //立即购买后的确认订单时的提交
    @JvmOverloads
    fun createOrder(
        skuId: String,
        deliverMode: String,
        count: String,
        orderType: String,
        userCouponId: String,
        pickUpName: String,
        pickUpPhone: String,
        pickUpDate: String,
        storeId: String,
        liveRoomId: String,
        receiveAddressId: String,
        remarks: String,
        giveSkuIds: String = "",
        giveCounts: String = ""
    ) {
        // The @JvmOverloads annotation above generates Java overloads that drop trailing defaults.
        // Java can therefore call this with 12 arguments (both gift fields become ""), 13, or all
        // 14.
        confirmBeans.value = Lcee.loading()
        launch({
            confirmBeans.value =
                createOrderRequest(
                    skuId,
                    deliverMode,
                    count,
                    orderType,
                    userCouponId,
                    pickUpName,
                    pickUpPhone,
                    pickUpDate,
                    storeId,
                    liveRoomId,
                    receiveAddressId,
                    remarks,
                    giveSkuIds,
                    giveCounts
                )
        }, {
            Log.i("xiao", "异常${it}")
            confirmBeans.value = Lcee.error(it)
        })
    }

    //创建社区订单
    fun submitOrderCommunity(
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
        confirmBeans.value = Lcee.loading()
        launch({
            confirmBeans.value =
                submitOrderCommunityRequest(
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
                )
        }, {
            Log.i("xiao", "异常${it}")
            confirmBeans.value = Lcee.error(it)
        })
    }

    /**
     * 购买礼品卡下单
     * @param skuId
     * @param receiveAddressId 收货地址id
     * @param count 购买卡的数量
     * @param freightAmount 运费
     * @param remarks 备注
     */
    fun createGiftCardOrder(
        skuId: Long,
        receiveAddressId: Long,
        count: Int,
        freightAmount: Long,
        remarks: String
    ) {
        // Unlike the other order methods, this one takes typed ids, count and amount, and calls
        // the API service directly instead of going through a request helper.
        confirmBeans.value = Lcee.loading()
        launch({
            // The network call and dataConvert run on Dispatchers.IO. The result is assigned
            // outside the withContext block, after it returns, because LiveData.value must be set
            // on the main thread.
            val data = withContext(Dispatchers.IO) {
                NetworkService(mContext).apiService
                    .createGiftCardOrder(skuId, receiveAddressId, count, freightAmount, remarks)
                    .dataConvert()
            }
            // Only the successful path reaches this assignment. An exception thrown inside
            // withContext is rethrown here and goes to the failure block instead.
            confirmBeans.value = Lcee.content(data)
        }, {
            Log.i("xiao", "异常${it}")
            confirmBeans.value = Lcee.error(it)
        })
    }

    //创建团购订单
    //创建团队订单
    fun createTeam(
        activityId: String,
        skuId: String,
        count: String,
        deliverMode: String,
        receiveAddressId: String,
        pickUpName: String,
        pickUpPhone: String,
        pickUpDate: String,
        storeId: String,
        remarks: String
    ) {
        confirmBeans.value = Lcee.loading()
        launch({
            // Sends no userCouponId, unlike submitOrder, createOrder and submitOrderCommunity. The
            // result and any error land in the shared confirmBeans field.
            confirmBeans.value =
                createTeamRequest(
                    activityId,
                    skuId,
                    count,
                    deliverMode,
                    receiveAddressId,
                    pickUpName,
                    pickUpPhone,
                    pickUpDate,
                    storeId,
                    remarks
                )
        }, {
            Log.i("xiao", "异常${it}")
            confirmBeans.value = Lcee.error(it)
        })
    }

    //加入团队订单
    fun joinTeam(
        activityId: String,
        skuId: String,
        count: String,
        deliverMode: String,
        receiveAddressId: String,
        activityTeamId: Long,
        pickUpName: String,
        pickUpPhone: String,
        pickUpDate: String,
        storeId: String,
        remarks: String
    ) {
        confirmBeans.value = Lcee.loading()
        launch({
            // Mirrors createTeam but also passes activityTeamId, the only Long parameter,
            // unchanged alongside the string arguments.
            confirmBeans.value =
                joinTeamRequest(
                    activityId,
                    skuId,
                    count,
                    deliverMode,
                    receiveAddressId,
                    activityTeamId,
                    pickUpName,
                    pickUpPhone,
                    pickUpDate,
                    storeId,
                    remarks
                )
        }, {
            Log.i("xiao", "异常${it}")
            confirmBeans.value = Lcee.error(it)
        })
    }


}
