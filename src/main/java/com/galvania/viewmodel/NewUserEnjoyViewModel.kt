/*
 * Loads new-user coupon data, new-user products and coupon-center coupons through repository
 * callbacks, and claims a coupon through a coroutine. Each result is published as an Lcee value in
 * its own LiveData for observers.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.CouponStatusBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.NewCouponBean
import com.galvania.model.bean.ProductBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class NewUserEnjoyViewModel : BaseViewModel() {

    //新用户专享券
    var newCouponBeanData: MutableLiveData<Lcee<NewCouponBean>> = MutableLiveData()

    //新人专区商品
    var newProductData: MutableLiveData<Lcee<List<ProductBean>>> = MutableLiveData()


    //领券中心优惠券
    var getCoupons: MutableLiveData<Lcee<Any>> = MutableLiveData()


    //领取红包
    val receiveCouponBean = MutableLiveData<Lcee<CouponStatusBean>>()

    fun getNewCoupon() {
        repository.getNewCoupon(object : GetDataListener<Lcee<NewCouponBean>> {
            override fun complete(t: Lcee<NewCouponBean>) {
                newCouponBeanData.value = t
            }
        })
    }

    fun getNewProduct(page: String) {
        repository.getNewProduct(page, object : GetDataListener<Lcee<List<ProductBean>>> {
            override fun complete(t: Lcee<List<ProductBean>>) {
                // Each completion replaces the previous value rather than appending to it, so
                // observers only ever see the page most recently delivered.
                newProductData.value = t
            }
        })
    }

    fun getCoupons() {
        repository.getCoupons(object : GetDataListener<Lcee<Any>> {
            override fun complete(t: Lcee<Any>) {
                getCoupons.value = t
            }
        })
    }

    /**
     * 领取后领取红包
     */
    fun receiveCoupon(couponId: String, position: Int, index: Int) {
        // Loading is published before the request starts, so observers see that state until
        // content or an error replaces it.
        receiveCouponBean.value = Lcee.loading()
        // The onError lambda publishes the error it receives as an Lcee error, ending the loading
        // state.
        launch(block = {
            val d = async {
                // The converted response for couponId becomes the data of CouponStatusBean;
                // position and index pass through unchanged so the observer can match the result
                // to the entry that made the claim.
                dataConvert(
                    NetworkService(mContext).apiService.receiveCoupon(couponId)
                )
            }
            val data = d.await()
            receiveCouponBean.value = Lcee.content(CouponStatusBean(data, position, index))
        }, onError = {
            receiveCouponBean.value = Lcee.error(it)
        })
    }


}
