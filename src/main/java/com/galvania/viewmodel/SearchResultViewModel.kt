/*
 * Runs product searches, either by keyword or by the filters in a ProductParamBean, through one
 * RequestST source. Each Lcee result arrives in a listener callback and goes into the shared
 * searProductList. Both methods write there, so whichever request completes last decides what an
 * observer sees.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.model.datasource.RequestST

class SearchResultViewModel : ViewModel() {
    var searProductList = MutableLiveData<Lcee<ProductListBean>>()
    val source = RequestST()
    fun getSearchProductByWord(page: String, word: String) {
        source.getSearchProductByWord(page, word,
            object : GetDataListener<Lcee<ProductListBean>> {
                override fun complete(t: Lcee<ProductListBean>) {
                    // LiveData.setValue must run on the main thread, so the source has to call
                    // complete there.
                    searProductList.value = t
                }
            })
    }
    /**
     * The bean's fields are passed positionally in getProductList's parameter order, starting with
     * page and size.
     */
    fun getProductListByOrder(productParamBean: ProductParamBean) {
        source.getProductList(
            productParamBean.page,
            productParamBean.size,
            productParamBean.categoryId,
            productParamBean.frontCategoryId,
            productParamBean.productId,
            productParamBean.couponId,
            productParamBean.brandId,
            productParamBean.seriesId,
            productParamBean.minPrice,
            productParamBean.maxPrice,
            productParamBean.text,
            productParamBean.sort,
            productParamBean.order,
            object : GetDataListener<Lcee<ProductListBean>> {
                override fun complete(t: Lcee<ProductListBean>) {
                    searProductList.value = t
                }
            })
    }
}
