/*
 * Loads a product list into productBeans through the repository's getProductList, posting a
 * loading value before the request starts.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener

class NewProductsViewModel: BaseViewModel() {

    /**
     * 获取商品列表
     */
    val productBeans = MutableLiveData<Lcee<ProductListBean>>()
    /**
     * This makes the same repository call as the little shop screen, so productParamBean alone
     * decides which products come back.
     */
    fun getNewProductList(productParamBean: ProductParamBean) {
        productBeans.value = Lcee.loading()
        repository.getProductList(productParamBean, object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                productBeans.value = t
            }
        })
    }
}
