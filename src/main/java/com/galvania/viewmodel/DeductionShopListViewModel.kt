/*
 * Loads gift-card goods, one product's details, the member's deductible point total and the point
 * change history, and posts each result to its own LiveData as an Lcee content or error value.
 * Every fetch method builds a new NetworkService from mContext, awaits the converted API response,
 * then sets the matching field. The second lambda passed to launch reports failures to that same
 * field.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.ShopDetailBean
import com.galvania.model.bean.DeducionGoodsBean
import com.galvania.model.bean.GiftCardTotalPoint
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.PointChangListBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

/**
 * 可抵扣商品列表viewModule
 */
class DeductionShopListViewModel : BaseViewModel() {

    // 卡券商品列表Bean
    val shopListBean = MutableLiveData<Lcee<List<DeducionGoodsBean>>>()

    //商品详情
    val goodsDetailBean = MutableLiveData<Lcee<ShopDetailBean>>()

    // 会员当前可抵扣点数Bean
    val giftCardTotalPointBean = MutableLiveData<Lcee<GiftCardTotalPoint>>()

    // 点数变动列表 返回Bean
    val pointChangeBean = MutableLiveData<Lcee<PointChangListBean>>()

    /**
     * 卡券商品列表
     */
    fun getCardShopList(freeFreight: Int) {
        launch({
            // Because await follows async at once, the request finishes before the next line runs.
            // If dataConvert throws, the content assignment is skipped.
            val list = async { NetworkService(mContext).apiService.getCardShopList(freeFreight).dataConvert() }.await()
            shopListBean.value = Lcee.content(list)
        }, {
            // Observers of shopListBean must handle both the content state and this error state.
            shopListBean.value = Lcee.error(it)
        })
    }

    // 获取详情
    fun getGoodsDetail(productId: Int) {
        launch({
            val bean = async { NetworkService(mContext).apiService.getCartGoodsDetails(productId).dataConvert() }.await()
            goodsDetailBean.value = Lcee.content(bean)
        }, {
            goodsDetailBean.value = Lcee.error(it)
        })
    }

    // 会员当前可抵扣点数Bean
    fun getGiftCardToal() {
        launch({
            val point = async { NetworkService(mContext).apiService.getGiftCardToal().dataConvert() }.await()
            giftCardTotalPointBean.value = Lcee.content(point)
        }, {
            giftCardTotalPointBean.value = Lcee.error(it)
        })
    }

    // 获取点数变动列表 Bean
    fun getPointChangeList(changeType: Int, pageNo: Int) {
        // Each page replaces the previous pointChangeBean value rather than being appended, so the
        // observer has to build up earlier pages itself.
        launch({
            val bean = async { NetworkService(mContext).apiService.getPointChangeList(changeType, pageNo).dataConvert() }.await()
            pointChangeBean.value = Lcee.content(bean)
        }, {
            pointChangeBean.value = Lcee.error(it)
        })
    }

}
