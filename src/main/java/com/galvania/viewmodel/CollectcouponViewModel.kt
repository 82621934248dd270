/*
 * Exposes a coupon list and coupon-claim results as LiveData, both fetched through a RequestST_N
 * that is built when token is assigned, so token must be set before either request. Each request's
 * listener writes its Lcee result straight into the matching LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.model.datasource.RequestST_N

class CollectcouponViewModel : ViewModel() {
    var token:String? = null
        set(value) {
            field = value
            // A null token becomes an empty string, and each assignment replaces the requester.
            requestST_N = RequestST_N(value?:"")
        }

    /**
     * Reading this before token is set throws UninitializedPropertyAccessException.
     */
    private lateinit var requestST_N: RequestST_N
    //获取用户领券的liveData
    var collectcouponBeans = MutableLiveData<Lcee<List<CollectcouponBean>>>()

    //用户领取优惠劵的liveData
    var receivecouponStatu = MutableLiveData<Lcee<Int>>()



    /**
     * 获取当前用户领券条目
     * param page :请求页码
     */
    fun getCollectCoupons(page:String){
        collectcouponBeans.value = Lcee.loading()
        requestST_N.getCollectCoupons(page,object :GetDataListener<Lcee<List<CollectcouponBean>>> {
            override fun complete(t: Lcee<List<CollectcouponBean>>) {
                // LiveData.value may only be set on the main thread, so complete must be called
                // there.
                collectcouponBeans.value = t
            }
        })

    }

    /**
     * 用户领取优惠劵
     */
    fun receiveCoupon(couponId:String,postion:Int){
        requestST_N.receiveCoupon(couponId,postion,object :GetDataListener<Lcee<Int>>{
            override fun complete(t: Lcee<Int>) {
                receivecouponStatu.value = t
            }

        })
    }

}
