/*
 * Asks the repository for a product list and republishes each Lcee result the listener delivers on
 * productListBeans.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener

class GlobalBuyHomeViewModel:BaseViewModel() {

    val productListBeans = MutableLiveData<Lcee<ProductListBean>>()

    fun getProductListWasGlob(params: ProductParamBean){
        // This overwrites the size field on the caller's own params object, so every request asks
        // for 4 items whatever the caller set.
        params.size="4"
        repository.getProductListWasGlob(params,object: GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                productListBeans.value = t
            }
        })
    }
}
