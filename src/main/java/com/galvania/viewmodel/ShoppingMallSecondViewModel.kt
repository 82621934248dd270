/*
 * Loads data for a second-level shopping-mall screen into two LiveData holders. Adverts come from
 * ShoppingMallIndexSource through a callback filtered by categoryId, which must be assigned first;
 * product lists are fetched from the API service in a coroutine and posted as Lcee content or
 * error.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.AdvertSecondBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.model.datasource.ShoppingMallIndexSource
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class ShoppingMallSecondViewModel : BaseViewModel() {

    /**
     * Because this is lateinit, getAdvertSecond throws UninitializedPropertyAccessException if it
     * runs before this is assigned.
     */
    lateinit var categoryId: String //分类id

    private val spsourece = ShoppingMallIndexSource()

    var searProductList = MutableLiveData<Lcee<ProductListBean>>()

    //广告栏
    var advertList = MutableLiveData<Lcee<List<AdvertSecondBean>>>()

    fun getAdvertSecond(position: String) {
        spsourece.getAdvertSecond(position, categoryId, object : GetDataListener<Lcee<List<AdvertSecondBean>>> {
            override fun complete(t: Lcee<List<AdvertSecondBean>>) {
                // Whatever Lcee state the source reports is forwarded unchanged to observers.
                advertList.value = t
            }
        })
    }


    /**
     * Every filter field of the bean is passed by position to the API call, so this argument order
     * must match the service method's parameter order.
     */
    fun getProductList(productParamBean: ProductParamBean) {
        launch({
            val bean = async {
                dataConvert(with(NetworkService(mContext).apiService) {
                    getProductList(productParamBean.page,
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
                            productParamBean.createTime
                    )
                })
            }.await()
            searProductList.value = Lcee.content(bean)

        }, {
            // The second lambda given to launch receives the failure, so observers get an error
            // state instead of a thrown exception.
            searProductList.value = Lcee.error(it)
        })
    }
}
