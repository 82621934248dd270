/*
 * Exposes home page data to observers through two LiveData fields. Navigation categories come from
 * ShppingMallSource through a listener callback that posts its Lcee result unchanged. Unread
 * message data is fetched through the launch helper, converted with dataConvert and wrapped as
 * content or error.
 */
package com.galvania.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.bean.MessageBean
import com.galvania.model.bean.HomeCategoryBean
import com.galvania.model.bean.Lcee
import com.galvania.model.datasource.GetDataListener
import com.galvania.model.datasource.ShppingMallSource
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

/**
 * @ClassName ShoppingMallHomeViewModel
 * @Description 商城主页面ViewModel
 **/
class ShoppingMallHomeViewModel : BaseViewModel() {

    private val shppingMallSource = ShppingMallSource()

    var homeCategoryBeans = MutableLiveData<Lcee<List<HomeCategoryBean>?>>()
    var unMesssageBean = MutableLiveData<Lcee<MessageBean>>()

    fun getHomeNavigationCategory() {
        shppingMallSource.getHomeNavigationCategory(object : GetDataListener<Lcee<List<HomeCategoryBean>>>{
            override fun complete(t: Lcee<List<HomeCategoryBean>>) {
                homeCategoryBeans.value = t
            }
        })
    }

    fun getUnMessage(){
        // The first lambda runs the request and posts content. The second receives the failure and
        // posts it as Lcee.error, so unMesssageBean gets one of the two states.
        launch({
            var unreadMessage = async {
                val response = NetworkService(mContext).apiService.getUnMessage()
                dataConvert(response)
            }.await()
            unMesssageBean.value = Lcee.content(unreadMessage)
          },  {
              unMesssageBean.value = Lcee.error(it)
             })
    }

}
