/*
 * Serves a product detail screen: each public method requests one piece of product data and
 * publishes the result as an Lcee into its own MutableLiveData for observers. Most methods call
 * the repository and copy whatever its GetDataListener delivers into the matching field.
 * getGoodsParam and getDefaultGiveProduct instead call the API service inside launch, and a second
 * lambda publishes errors. Only the coupon, AI list and goods parameter requests emit a loading
 * state before they start. The methods share no state beyond these fields, and nothing orders
 * calls between them.
 */
package com.galvania.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.AISkuListBean
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.AddCartBean
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.GoodsParamBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.ShopdetailCommentBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.mv.GoodsDetailGiftBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class ShopDetailViewModel : BaseViewModel() {

    var shopDatas = MutableLiveData<Lcee<ShopDetailBean>>()
    var commentDatas = MutableLiveData<Lcee<ShopdetailCommentBean>>()
    var propertyDatas = MutableLiveData<Lcee<PropertyBean>>()
    var addCartBeans = MutableLiveData<Lcee<AddCartBean>>()
    /**
     * Shared by addFavourite and deleteFavourite, so observers tell the two outcomes apart only by
     * the content string, "add" or "delete".
     */
    var addFavourites = MutableLiveData<Lcee<String>>()
    var collectCoupons = MutableLiveData<Lcee<List<CollectcouponBean>>>()
    var akeyToGetCoupon = MutableLiveData<Lcee<Any>>()
    var aiSkuListBean = MutableLiveData<Lcee<AISkuListBean>>()
    val goodsParamListBean = MutableLiveData<Lcee<List<GoodsParamBean>>>()
    val goodsDetailGiftBean = MutableLiveData<Lcee<List<GoodsDetailGiftBean>>>()

    /**
     * type == 2 时传 "1"，否则传空串
     */
    fun getShopDetail(productId: String, type: Int = 0) {
        val fastBuy = if (type == 2) "1" else ""
        getRepository().getShopDetail(productId, fastBuy, object : GetDataListener<Lcee<ShopDetailBean>> {
            override fun complete(t: Lcee<ShopDetailBean>) {
                // The repository result is stored unchanged, so any loading or error state it
                // carries reaches observers as is.
                shopDatas.value = t
            }
        })

    }

    fun getShopDetailComment(productId: String) {
        getRepository().getShopDetailComment(productId, object : GetDataListener<Lcee<ShopdetailCommentBean>> {
            override fun complete(t: Lcee<ShopdetailCommentBean>) {
                commentDatas.value = t
            }
        })
    }

    fun getProductSku(productId: String) {
        getRepository().getProductSku(productId, object : GetDataListener<Lcee<PropertyBean>> {
            override fun complete(t: Lcee<PropertyBean>) {
                propertyDatas.value = t
            }
        })
    }

    fun addCart(skuId: String, count: String) {
        getRepository().addCart(skuId, count, object : GetDataListener<Lcee<AddCartBean>> {
            override fun complete(t: Lcee<AddCartBean>) {
                addCartBeans.value = t
            }
        })
    }

    fun addFavourite(productIds: String) {
        getRepository().favourite(productIds, object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                // Success is judged only by non-null data; the returned string is discarded and
                // replaced by a fixed marker.
                if (t.data != null) {
                    Log.i("xiao", "调用11")
                    addFavourites.value = Lcee.content("add")
                } else {
                    // When the repository gives no message or code, a fixed network-error text and
                    // code 0 are used, so observers always get a non-null message.
                    addFavourites.value = Lcee.error(
                        t.error ?: "网络异常", t.code
                            ?: 0
                    )
                    Log.i("xiao", "调用2")
                }
            }
        })
    }

    fun deleteFavourite(productIds: String) {
        // Unlike addFavourite, this passes a fixed "1" as the second argument, and it logs
        // nothing.
        getRepository().deleteFavourite(productIds, "1", object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                if (t.data != null) {
                    addFavourites.value = Lcee.content("delete")
                } else {
                    addFavourites.value = Lcee.error(
                        t.error ?: "网络异常", t.code
                            ?: 0
                    )
                }
            }
        })
    }

    fun getCollectCouponsFormGoods(productId: String) {
        // Loading is set synchronously before the request, so an observer sees loading first and
        // then the repository result.
        collectCoupons.value = Lcee.loading()
        getRepository().getCollectCouponsFormGoods(productId, object : GetDataListener<Lcee<List<CollectcouponBean>>> {
            override fun complete(t: Lcee<List<CollectcouponBean>>) {
                collectCoupons.value = t
            }
        })
    }

    fun AkeyToGetCoupon(productId: String) {
        akeyToGetCoupon.value = Lcee.loading()
        getRepository().AkeyToGetCoupon(productId, object : GetDataListener<Lcee<Any>> {
            override fun complete(t: Lcee<Any>) {
                akeyToGetCoupon.value = t
            }
        })

    }

    fun getAiList(productId: String) {
        aiSkuListBean.value = Lcee.loading()
        getRepository().getAiList(productId, object : GetDataListener<Lcee<AISkuListBean>> {
            override fun complete(t: Lcee<AISkuListBean>) {
                aiSkuListBean.value = t
            }
        })
    }

    fun getGoodsParam(productId: String) {
        goodsParamListBean.value = Lcee.loading()

        // Success and failure paths both write goodsParamListBean, replacing the loading state set
        // just above.
        launch({
            // The async result is awaited right away, so the request runs once and sequentially,
            // not in parallel with other work here.
            val deferred = async {
                dataConvert(
                    NetworkService(mContext).apiService.getGoodsParam(productId)
                )
            }
            val data = deferred.await()
            goodsParamListBean.value = Lcee.content(data)
        }, {
            // The value launch passes to the error lambda goes straight to Lcee.error.
            goodsParamListBean.value = Lcee.error(it)
        })
    }

    /**
     * No loading state is emitted here, so observers keep the previous value until the request
     * resolves.
     */
    fun getDefaultGiveProduct(skuId: Int, count: Int) {
        launch({
            val deferred = async {
                dataConvert(
                    NetworkService(mContext).apiService.getDefaultGiveProduct(skuId, count)
                )
            }
            val data = deferred.await()
            // Data comes from dataConvert on the API response and is wrapped as content without a
            // null or empty check.
            goodsDetailGiftBean.value = Lcee.content(data)
        }, {
            goodsDetailGiftBean.value = Lcee.error(it)
        })
    }
}
