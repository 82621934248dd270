/*
 * Fetches a product list and the user's info through repository callbacks. Each completion
 * replaces the Lcee value in its own LiveData.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.bean.UserInfoBean
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener

class OrderPayResultXViewModel : BaseViewModel() {

    //猜你喜欢商品列表
    var searProductList: MutableLiveData<Lcee<ProductListBean>> = MutableLiveData()
    var userInfoData: MutableLiveData<Lcee<UserInfoBean>> = MutableLiveData()

    /**
     * The ProductParamBean is passed to the repository as it is, and the listener stores whatever
     * Lcee state the repository completes with.
     */
    fun getProductList(productParamBean: ProductParamBean) {
        repository.getProductList(productParamBean, object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                searProductList.value = t
            }
        })
    }

    /**
     * Repeated calls overwrite userInfoData with each completion.
     */
    fun getUserInfo() {
        repository.getUserInfo(object : GetDataListener<Lcee<UserInfoBean>> {
            override fun complete(t: Lcee<UserInfoBean>) {
                userInfoData.value = t
            }
        })
    }
}
