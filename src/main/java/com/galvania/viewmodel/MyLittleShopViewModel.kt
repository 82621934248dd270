/*
 * Loads the community shop owner's shop info and a product list through the shared repository,
 * each into its own LiveData. Each method first posts a loading value and then replaces it with
 * the Lcee that the repository's listener delivers, so the two requests do not depend on each
 * other.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.CommunityShopInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener

/**
 * 社区小店主人viewmodel..
 */
class MyLittleShopViewModel : BaseViewModel() {

    /**
     * 获取个人小店信息
     */
    val communityShopInfoBeans = MutableLiveData<Lcee<CommunityShopInfoBean>>()

    fun getCommunityShopInfo() {
        communityShopInfoBeans.value = Lcee.loading()
        repository.getCommunityShopInfo(object : GetDataListener<Lcee<CommunityShopInfoBean>> {
            override fun complete(t: Lcee<CommunityShopInfoBean>) {
                communityShopInfoBeans.value = t
            }
        })
    }

    /**
     * 获取商品列表
     */
    val productBeans = MutableLiveData<Lcee<ProductListBean>>()
    fun getProductList(productParamBean: ProductParamBean) {
        productBeans.value = Lcee.loading()
        // Each call replaces the previous product list rather than adding to it.
        repository.getProductList(productParamBean, object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                productBeans.value = t
            }
        })
    }
}
