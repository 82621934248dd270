/*
 * Loads one page of the activity-zone product list and publishes it through productList as an Lcee
 * state: loading first, then content built from the converted response, or error carrying whatever
 * the failure block receives.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class AiSpecialViewModel : BaseViewModel() {
    val productList: MutableLiveData<Lcee<ProductListBean>> = MutableLiveData()

    /** 活动专区获取列表 */
    fun getAiProductList(page: String) {
        // Loading is set before the request starts, so observers see it ahead of content or error.
        productList.value = Lcee.loading()

        launch({
            val bean = async {
                NetworkService(mContext).apiService.getAiProductList(page).dataConvert()
            }.await()

            productList.value = Lcee.content(bean)
        }, {
            productList.value = Lcee.error(it)
        })
    }
}
