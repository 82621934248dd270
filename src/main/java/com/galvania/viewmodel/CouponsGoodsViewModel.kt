/*
 * Runs three independent requests: product list, SKU properties and add-to-cart. Each method first
 * sets its own LiveData to Lcee.loading() and hands the repository a listener. The listener then
 * overwrites that LiveData with whatever Lcee it receives, so observers see loading and then the
 * outcome.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.AddCartBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener

class CouponsGoodsViewModel : BaseViewModel() {
    val productBeans = MutableLiveData<Lcee<ProductListBean>>()
    val propertyBeans = MutableLiveData<Lcee<PropertyBean>>()
    /**
     * Declared var, unlike its siblings, so assigning a new instance would leave existing
     * observers attached to the old one.
     */
    var addCartBeans = MutableLiveData<Lcee<AddCartBean>>()
    fun getProductList(params: ProductParamBean) {
        // LiveData's value setter must run on the main thread, so this call and the complete
        // callbacks in all three methods are expected to run there.
        productBeans.value = Lcee.loading()
        repository.getProductList(params, object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                productBeans.value = t
            }
        })
    }
    fun getSku(skuId:String){
        propertyBeans.value = Lcee.loading()
        repository.getProductSku(skuId,object : GetDataListener<Lcee<PropertyBean>>{
            override fun complete(t: Lcee<PropertyBean>) {
                propertyBeans.value = t
            }
        })
    }

    fun addCart(skuId:String,count:String){
        addCartBeans.value = Lcee.loading()
        repository.addCart(skuId,count,object :GetDataListener<Lcee<AddCartBean>>{
            override fun complete(t: Lcee<AddCartBean>) {
                addCartBeans.value = t
            }
        })
    }
}
