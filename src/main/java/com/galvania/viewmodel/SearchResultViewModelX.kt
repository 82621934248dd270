/*
 * Fetches product lists from the API on a coroutine and publishes each outcome to one LiveData:
 * Lcee content on success, Lcee error on failure. Both methods write to searProductList, so an
 * observer sees whichever request finished last and cannot tell which method produced it.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class SearchResultViewModelX : BaseViewModel() {

    /**
     * Written through .value, which LiveData accepts only on the main thread, so the launch blocks
     * must hand results back there.
     */
    var searProductList = MutableLiveData<Lcee<ProductListBean>>()

    /**
     * 获取搜索结果根据文字
     */
    fun getSearchProductByWord(page: String, word: String) {
        // Only page, text and an empty sort are passed; every other query parameter takes
        // getProductList's defaults.
        launch({
            //async 函数就是你定义一个异步函数
            val request = async {
                // 其余参数使用接口默认值
                val productListBean = NetworkService(mContext).apiService
                        .getProductList(page, text = word, sort = "")
                productListBean.dataConvert()
            }
            val list = request.await()
            searProductList.value = Lcee.content(list)

        }, {
            searProductList.value = Lcee.error(it)
        })

    }

    fun getProductListByOrder(productParamBean: ProductParamBean) {
        launch({
            //async 函数就是你定义一个异步函数
            val request = async {
                // Arguments are positional, so the order of the productParamBean fields must match
                // getProductList's parameter order exactly.
                val productListBean = NetworkService(mContext).apiService
                        .getProductList(productParamBean.page, productParamBean.size, productParamBean.categoryId
                                , productParamBean.frontCategoryId, productParamBean.productId, productParamBean.couponId
                                , productParamBean.brandId, productParamBean.seriesId, productParamBean.minPrice, productParamBean.maxPrice
                                , productParamBean.text, productParamBean.sort, productParamBean.order, productParamBean.createTime)
                productListBean.dataConvert()
            }
            val list = request.await()
            searProductList.value = Lcee.content(list)

        }, {
            searProductList.value = Lcee.error(it)
        })

    }

}
