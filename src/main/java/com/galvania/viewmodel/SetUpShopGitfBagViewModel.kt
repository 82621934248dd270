/*
 * Exposes three LiveData streams: community roles, a community code lookup and product SKU
 * properties. The inherited repository fills each one through a GetDataListener callback. The
 * repository hands back a complete Lcee value, which the callback stores as it is, so content and
 * error states are built by the repository rather than here.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.bean.PropertyBean
import com.galvania.model.bean.CommunityRoleBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener

class SetUpShopGitfBagViewModel : BaseViewModel() {
    val communityRoleBeans = MutableLiveData<Lcee<CommunityRoleBean>>()
    val codes = MutableLiveData<Lcee<String>>()
    var propertyDatas = MutableLiveData<Lcee<PropertyBean>>()

    fun getCommunityRoleList(page: Int, communityRoleId: Int) {
        communityRoleBeans.value = Lcee.loading(null)
        repository.getCommunityRoleList(page, communityRoleId, object :
                GetDataListener<Lcee<CommunityRoleBean>> {
            override fun complete(t: Lcee<CommunityRoleBean>) {
                communityRoleBeans.value = t
            }
        })
    }

    /**
     * Unlike the other two loaders, this sets no loading state, so codes keeps its previous value
     * until complete runs.
     */
    fun getCommuntyCode(code: String) {
        repository.getCommunityCode(code, object :
                GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                codes.value = t
            }
        })
    }

    fun getProductSku(productId: String) {
        propertyDatas.value = Lcee.loading(null)
        repository!!.getProductSku(productId, object : GetDataListener<Lcee<PropertyBean>> {
            override fun complete(t: Lcee<PropertyBean>) {
                propertyDatas.value = t
            }
        })
    }
}
