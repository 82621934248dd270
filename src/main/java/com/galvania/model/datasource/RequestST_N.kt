/*
 * Fetches the collectable coupon list and claims a coupon through a repository whose Retrofit
 * instance is built from the token passed to the constructor. Results are stored in the public
 * fields collCouData and collStatu. Each callback overwrites its field before handing the same
 * value to the GetDataListener, so callers can also read the latest state from them. Failures
 * carry the code and the message, or the fixed network-error text when the message is null.
 */
package com.galvania.model.datasource

import android.util.Log
import com.galvania.api.BaseObserver
import com.galvania.api.RetrofitFactory
import com.galvania.api.RxSchedulers
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.Lcee
import com.galvania.repository.RepositoryImp
import com.galvania.tools.Constant

class RequestST_N(token: String) {
    // 仓库实例
    private val mRepository : RepositoryImp

    // 优惠券列表数据
    var collCouData : Lcee<List<CollectcouponBean>>
    // 优惠券领取状态
    var collStatu : Lcee<Int>

    init {
        // Every request this instance makes uses this token, so a different token needs a new
        // RequestST_N.
        val retrofit = RetrofitFactory.getTokenRetrofit(token)
        mRepository = RepositoryImp(retrofit)
        collCouData = Lcee.loading()
        collStatu = Lcee.loading()
    }

    // ==================== 获取优惠券列表
    fun getCollectCoupons(page: String, getDataListener: GetDataListener<Lcee<List<CollectcouponBean>>>) {
        // The page size comes from Constant.PAGE_NUM, not from the caller.
        mRepository.getCollectCoupons(page, Constant.PAGE_NUM)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<List<CollectcouponBean>>() {
                    override fun onSuccess(t: List<CollectcouponBean>) {
                        collCouData = Lcee.content(t)
                        getDataListener.complete(collCouData)
                    }

                    override fun onFailed(code: Int, errMsg: String?) {
                        collCouData = Lcee.error(
                                errMsg ?: "网络异常",code
                        )
                        getDataListener.complete(collCouData)
                    }

                })
    }

    // ==================== 领取优惠券
    fun receiveCoupon(couponId: String, postion: Int, getDataListener: GetDataListener<Lcee<Int>>) {
        mRepository.receiveCoupon(couponId)
                .compose(RxSchedulers.ioMain())
                .subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(t: String) {
                        Log.i("xiao","这里没有调用吗00000？")
                        // The success content is the caller's postion, not the response string t,
                        // which is ignored.
                        collStatu = Lcee.content(postion)
                        getDataListener.complete(collStatu)
                    }

                    override fun onFailed(code: Int, errMsg: String?) {
                        collStatu = Lcee.error(
                                errMsg ?: "网络异常",code
                        )
                        getDataListener.complete(collStatu)
                    }

                })
    }
}
