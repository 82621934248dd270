/*
 * Requests a product list from the repository and passes the listener's Lcee result straight onto
 * searProductList.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener

class ClassifyActvViewModel : BaseViewModel() {

    var searProductList = MutableLiveData<Lcee<ProductListBean>>()


    fun getProductList(productParamBean: ProductParamBean){
        // Loading is set before the repository call, and whatever Lcee complete later delivers
        // replaces it unchanged.
        searProductList.value= Lcee.loading()
        repository.getProductList(productParamBean,object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t:  Lcee<ProductListBean>) {
                searProductList.value= t
            }
        })
    }

}
