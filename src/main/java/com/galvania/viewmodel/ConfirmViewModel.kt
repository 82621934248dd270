/*
 * Holds the order-confirmation screen's server results as observable LiveData, each wrapped in
 * Lcee so observers get either content or an error. Order submission and freight go through the
 * repository with a GetDataListener callback that hands back a ready Lcee. Address, coupon and
 * discount lookups instead run in launch with a success block and an error block, calling the API
 * directly and converting the reply with dataConvert. Both coupon overloads share one LiveData and
 * both discount lookups share another, so the reply that arrives last is what observers see.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.ConfirmBean
import com.galvania.bean.ConfirmBeans
import com.galvania.bean.ConfirmOrderCouponsPopuBean
import com.galvania.bean.ReceiptPlaceBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

/**
 * 确认订单
 */
class ConfirmViewModel : BaseViewModel(){


    /**
     * Set from the repository callback with whatever Lcee it delivers, content or error,
     * unchanged.
     */
    val confirmBeans=MutableLiveData<Lcee<ConfirmBean>>()//提交订单


    val receiptPlaceBean=MutableLiveData<Lcee<ReceiptPlaceBean>>()//默认地址

    /**
     * Declared var, unlike the others; assigning a new instance would leave existing observers on
     * the old object with no further updates.
     */
    var freights= MutableLiveData<Lcee<String>>()//运费

    val confirmOrderCouponsPopuBean= MutableLiveData<Lcee<List<ConfirmOrderCouponsPopuBean>>>()//可用优惠券

    val nowSubtract= MutableLiveData<Lcee<ConfirmBeans>>()//当前活动满减

    /**
     * 提交订单
     * receiveAddressId 收获地址ID
     * deliverMode 配送方式
     */
    fun submitOrderCommunity(skuId:String, count:String, orderType:String, deliverMode:String, receiveAddressId:String, userCouponId:String, remarks:String){
        getRepository().submitOrderCommunity(skuId,count,orderType,deliverMode,receiveAddressId,userCouponId,remarks,object : GetDataListener<Lcee<ConfirmBean>> {
            override fun complete(t: Lcee<ConfirmBean>) {
                confirmBeans.value=t
            }
        })
    }

    /**
     * 默认地址
     */
    fun findDeftAddress(){
        launch ({
            var result=async {
                NetworkService(getMContext()).getApiService().findDeftAddress().dataConvert()
            }.await()
            // Reached only when the request and dataConvert finish without throwing; any failure
            // goes to the second block instead.
            receiptPlaceBean.value=Lcee.content(result)
        },{
            // The failure handed to launch's error block becomes an error state, so observers
            // still get an update when the request fails.
            receiptPlaceBean.value=Lcee.error(it)
        })

    }

    /**
     * 计算运费
     */
    fun getFreight(receivingAddressModelId:String,skuStr:String,count:String){
        getRepository().getFreight(receivingAddressModelId,skuStr,count,object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                freights.value=t
            }
        })
    }

    /**
     * 获取可用优惠券
     */
    fun getUsableCoupons(skuId:String,numb: String){
        launch ({
            var result=async {
                // Writes the same LiveData as the itemIds overload, so observers cannot tell which
                // request produced the list.
                NetworkService(getMContext()).getApiService().getUsableCoupons(skuId, numb).dataConvert()
            }.await()
            confirmOrderCouponsPopuBean.value=Lcee.content(result)
        },{
            confirmOrderCouponsPopuBean.value=Lcee.error(it)
        })

    }
    /**
     * 获取可用优惠券
     */
    fun getUsableCoupons(itemIds:String){
        launch ({
            var result=async {
                NetworkService(getMContext()).getApiService().getUsableCoupons(itemIds).dataConvert()
            }.await()
            confirmOrderCouponsPopuBean.value=Lcee.content(result)
        },{
            confirmOrderCouponsPopuBean.value=Lcee.error(it)
        })
    }

    /**
     * 获取当前活动满减
     */
    fun getNowActivityInfo(skuId:String,count: String,orderType:String){
        launch ({
            var result=async {
                NetworkService(getMContext()).getApiService().getNowActivityInfo(skuId, count,orderType).dataConvert()
            }.await()
            // Shares nowSubtract with getActivityInfo; when the two calls overlap, the later reply
            // replaces the earlier one.
            nowSubtract.value=Lcee.content(result)
        },{
            nowSubtract.value=Lcee.error(it)
        })

    }

    /**
     * 获取当前活动满减
     */
    fun getActivityInfo(itemIds:String){
        launch ({
            var result=async {
                NetworkService(getMContext()).getApiService().getActivityInfo(itemIds).dataConvert()
            }.await()
            nowSubtract.value=Lcee.content(result)
        },{
            nowSubtract.value=Lcee.error(it)
        })
    }
}
