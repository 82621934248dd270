/*
 * Backs a product detail screen for an activity by fetching each kind of data on request and
 * publishing it as an Lcee into its own MutableLiveData for the UI to observe. Some methods call
 * NetworkService directly inside launch, and wrap the converted result with Lcee.content or send
 * the launch error to Lcee.error. The other methods hand the request to repository and forward the
 * Lcee that the GetDataListener callback delivers. Because LiveData.value must be set on the main
 * thread, these callbacks are expected to run there.
 */
package com.galvania.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvania.bean.AISkuListBean
import com.galvania.bean.PropertyBean
import com.galvania.api.NetworkService
import com.galvania.model.bean.ActivityTeam
import com.galvania.model.bean.AddCartBean
import com.galvania.model.bean.CollectcouponBean
import com.galvania.model.bean.GoodsParamBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopDetailBean
import com.galvania.model.bean.ShopdetailCommentBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class UnityShopDetailViewModel : BaseViewModel() {


    /**
     * Set to loading before the request starts, then replaced by content or error, so observers
     * can show progress.
     */
    var unityGoodesDetailBean: MutableLiveData<Lcee<ShopDetailBean>> = MutableLiveData()//活动商品详情


    var commentDatas: MutableLiveData<Lcee<ShopdetailCommentBean>> = MutableLiveData()
    /**
     * Shared by getUnitySKu and getProductSku, so whichever of the two requests completes last
     * decides what the UI shows.
     */
    var propertyDatas: MutableLiveData<Lcee<PropertyBean>> = MutableLiveData()

    var addCartBeans: MutableLiveData<Lcee<AddCartBean>> = MutableLiveData()
    /**
     * Written by both addFavourite and deleteFavourite. A success carries "add" or "delete", which
     * tells the observer which action finished.
     */
    var addFavourites: MutableLiveData<Lcee<String>> = MutableLiveData()


    var collectCoupons: MutableLiveData<Lcee<List<CollectcouponBean>>> = MutableLiveData()
    /**
     * The callback decides the payload type, so the type is left as Any.
     */
    var akeyToGetCoupon: MutableLiveData<Lcee<Any>> = MutableLiveData()

    var aiSkuListBean: MutableLiveData<Lcee<AISkuListBean>> = MutableLiveData()

    //砍价团
    val unityRobotList: MutableLiveData<Lcee<List<ActivityTeam>>> = MutableLiveData()

    //成分信息
    val goodsParamListBean: MutableLiveData<Lcee<List<GoodsParamBean>>> = MutableLiveData()


    /**
     * 获取活动商品详情
     */
    fun getUnitShopDetail(activityId: String, productId: String) {
        unityGoodesDetailBean.value = Lcee.loading()
        launch({
            // async followed at once by await runs one request in sequence. The nullable cast lets
            // a null conversion result reach the UI as content(null) and not as an error.
            val data = async {
                NetworkService(mContext).apiService.getUnitShopDetail(activityId, productId).dataConvert()
            }.await() as ShopDetailBean?
            unityGoodesDetailBean.value = Lcee.content(data)
        }, {
            // The error lambda of launch receives the failure, so observers get an error state in
            // place of the loading state.
            unityGoodesDetailBean.value = Lcee.error(it)
        })
    }

    /**
     * 活动商品规格
     */
    fun getUnitySKu(activityId: String, productId: String) {
        // Unlike getUnitShopDetail, no loading state is posted first, so propertyDatas keeps its
        // last value until this completes.
        launch({
            val data = async {
                NetworkService(mContext).apiService.getUnitSku(activityId, productId).dataConvert()
            }.await() as PropertyBean?
            propertyDatas.value = Lcee.content(data)
        }, {
            propertyDatas.value = Lcee.error(it)
        })
    }

    /**
     *获取商品详情评论
     */
    fun getShopDetailComment(productId: String) {
        // The repository builds the whole Lcee, so it is forwarded as is, whatever its state.
        repository.getShopDetailComment(productId, object : GetDataListener<Lcee<ShopdetailCommentBean>> {
            override fun complete(t: Lcee<ShopdetailCommentBean>) {
                commentDatas.value = t
            }
        })
    }

    fun getProductSku(productId: String) {
        repository.getProductSku(productId, object : GetDataListener<Lcee<PropertyBean>> {
            override fun complete(t: Lcee<PropertyBean>) {
                propertyDatas.value = t
            }
        })
    }

    /**
     *加入购物车
     */
    fun addCart(skuId: String, count: String) {
        repository.addCart(skuId, count, object : GetDataListener<Lcee<AddCartBean>> {
            override fun complete(t: Lcee<AddCartBean>) {
                addCartBeans.value = t
            }
        })
    }

    /**
     *收藏商品
     */
    fun addFavourite(productIds: String) {
        repository.favourite(productIds, object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                // Success is judged only by data being non-null. The returned string is discarded
                // and replaced by the "add" marker.
                if (t.data != null) {
                    Log.i("xiao","调用11")
                    addFavourites.value = Lcee.content("add")
                } else {
                    // If the repository gives no message or code, the fallback text and code 0 are
                    // used so the error is never empty.
                    addFavourites.value = Lcee.error(t.error ?: "网络异常", t.code ?: 0)
                    Log.i("xiao","调用2")
                }
            }
        })
    }

    /**
     *取消收藏商品
     */
    fun deleteFavourite(productIds: String) {
        // The second argument is always "1" here. A non-null data is reported as the "delete"
        // marker on the same LiveData.
        repository.deleteFavourite(productIds, "1", object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                if (t.data != null) {
                    addFavourites.value = Lcee.content("delete")
                } else {
                    addFavourites.value = Lcee.error(t.error ?: "网络异常", t.code ?: 0)
                }
            }
        })
    }

    /**
     *领券中心
     */

    fun getCollectCouponsFormGoods(productId: String) {
        // Loading is posted before the call, so a list already shown is replaced until the new
        // result arrives.
        collectCoupons.value = Lcee.loading()
        repository.getCollectCouponsFormGoods(productId, object : GetDataListener<Lcee<List<CollectcouponBean>>> {
            override fun complete(t: Lcee<List<CollectcouponBean>>) {
                collectCoupons.value = t
            }
        })
    }

    fun AkeyToGetCoupon(productId: String) {
        akeyToGetCoupon.value = Lcee.loading()
        repository.AkeyToGetCoupon(productId, object : GetDataListener<Lcee<Any>> {
            override fun complete(t: Lcee<Any>) {
                akeyToGetCoupon.value = t
            }
        })
    }

    /**
     *根据productId 通过ai获取 商品规格属性信息
     */
    fun getAiList(productId: String) {
        aiSkuListBean.value=Lcee.loading()
        repository.getAiList(productId, object : GetDataListener<Lcee<AISkuListBean>> {
            override fun complete(t: Lcee<AISkuListBean>) {
                aiSkuListBean.value = t
            }
        })
    }

    /**
     * 获取助力列表
     */
    fun getRobotList() {
        launch({
            // The cast to List<ActivityTeam>? only checks at runtime that the value is a List,
            // because generic element types are erased.
            val data = async {
                NetworkService(mContext).apiService.getRobotList().dataConvert()
            }.await() as List<ActivityTeam>?
            unityRobotList.value = Lcee.content(data)
        }, {
            unityRobotList.value = Lcee.error(it)
        })
    }

    /**
     * 获取成分参数
     */
    fun getGoodsParam(productId: String) {
        // Loading comes first here, unlike getRobotList, which posts only content or error.
        goodsParamListBean.value=Lcee.loading()
        launch({
            val data = async {
                NetworkService(mContext).apiService. getGoodsParam(productId).dataConvert()
            }.await() as List<GoodsParamBean>?
            goodsParamListBean.value = Lcee.content(data)
        }, {
            goodsParamListBean.value = Lcee.error(it)
        })
    }
}
