/*
 * Requests one page of products from the repository's getActivityNew, posting loading first and
 * then the listener's result on productBeans.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData

import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductBean
import com.galvania.model.datasource.GetDataListener

class HeartChooseGoodsViewModel:BaseViewModel() {

    val productBeans = MutableLiveData<Lcee<List<ProductBean>>>()

    fun getActivityNewList(page:Int){
        productBeans.value = Lcee.loading()
        // Page size is fixed at 15 and the third argument at "6"; only page changes between calls.
        repository.getActivityNew(page,15,"6",object: GetDataListener<Lcee<List<ProductBean>>> {
            override fun complete(t: Lcee<List<ProductBean>>) {
                productBeans.value = t
            }
        })
    }
}
