/*
 * Fetches shop data (brands, categories and adverts) through NetworkService and publishes each
 * result as an Lcee state in LiveData. Each method passes launch a success block, which awaits the
 * converted response and posts content, and a failure block, which posts the error.
 */
package com.galvania.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.HomeClassBean
import com.galvania.bean.HomeItemSelectBean
import com.galvania.model.bean.BrandListBean
import com.galvania.model.bean.Lcee
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class ShopFragmentXViewModel : BaseViewModel() {
    val brandListBean = MutableLiveData<Lcee<BrandListBean>>()
    fun getBrandList(size: String = "30") {
        // Loading is posted before the request starts so observers can show progress; getAdvert
        // posts no loading state.
        brandListBean.value = Lcee.loading()
        launch({
            // Awaiting at once means content is set only after the converted response arrives.
            val brandList = async {
                dataConvert(NetworkService(mContext).apiService.getBrandList(size))
            }.await()
            brandListBean.value = Lcee.content(brandList)
        }, {
            brandListBean.value = Lcee.error(it)
        })
    }


    val HomeClassBeanParent = MutableLiveData<Lcee<HomeClassBean>>()
    val HomeClassBeanChild = MutableLiveData<Lcee<HomeClassBean>>()

    /**
     * An empty parentId posts to the parent list, any other to the child list.
     */
    fun getCategoryList(navigating: Boolean, parentId: String) {

        // Only parent requests post loading, so a child request keeps the child list's previous
        // value until it finishes.
        if (TextUtils.isEmpty(parentId)) HomeClassBeanParent.value = Lcee.loading()

        launch({
            val categoryList = async {
                dataConvert(NetworkService(mContext).apiService.getCategoryList(navigating, parentId))
            }.await()
            if (TextUtils.isEmpty(parentId)) HomeClassBeanParent.value = Lcee.content(categoryList)
            else HomeClassBeanChild.value = Lcee.content(categoryList)
        }, {
            // Errors go to whichever list the request targets, decided again by parentId.
            if (TextUtils.isEmpty(parentId)) HomeClassBeanParent.value = Lcee.error(it)
            else HomeClassBeanChild.value = Lcee.error(it)
        })
    }

    val homeItemSelectBean = MutableLiveData<Lcee<MutableList<HomeItemSelectBean>>>()

    fun getAdvert(position: String, categoryId: String) {
        launch({
            val adverts = async {
                dataConvert(NetworkService(mContext).apiService.getAdvert(position, categoryId))
            }.await()
            homeItemSelectBean.value = Lcee.content(adverts)
        }, {
            homeItemSelectBean.value = Lcee.error(it)
        })
    }
}
