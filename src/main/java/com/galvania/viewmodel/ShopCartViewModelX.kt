/*
 * Shopping-cart view model that calls the cart API and reports each call's outcome through its own
 * MutableLiveData of Lcee values. Each API method starts a coroutine with launch, runs the request
 * inside async with a NetworkService built from mContext, passes the response through dataConvert
 * and awaits it. It then posts content on success, and the second lambda posts an error.
 * getShopCartList, getShopCartListM and deleteCart post loading first; the other methods do not.
 * getProductList uses repository with a callback instead of launch.
 */
package com.galvania.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvania.api.NetworkService
import com.galvania.model.bean.CartBeanXX
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.datasource.GetDataListener
import com.galvania.mv.CartBeanXM
import com.galvania.mv.CartGoodsXM
import com.galvania.tools.dataConvert
import com.galvania.tools.launch
import kotlinx.coroutines.async

class ShopCartViewModelX:BaseViewModel() {
    /**
     * Filled by getShopCartList: loading, then content with the converted cart or an error.
     */
    var shopcartBeanData= MutableLiveData<Lcee<CartBeanXX>>()
    /**
     * Same as shopcartBeanData, but filled by getShopCartListM from getCartListM.
     */
    var shopcartBeanDataM= MutableLiveData<Lcee<CartBeanXM>>()
    //更新购物车数据
    var updateCartBeanData= MutableLiveData<Lcee<String>>()

    //删除购物车商品
    var deleteCartData =MutableLiveData<Lcee<String>>()
    //加入收藏夹
    var favouriteData = MutableLiveData<Lcee<List<CartGoodsXM>>>()
    //查询出要换购的商品
    var searProductList = MutableLiveData<Lcee<ProductListBean>>()

    //改变是否选中，是否全选
    var selectSucceesBean= MutableLiveData<Lcee<Any>>()
    fun getShopCartList(){
        shopcartBeanData.value = Lcee.loading()
        launch({
            val data =async {
                var  apiService =NetworkService(mContext).apiService
                dataConvert( apiService.getCartList())
            }.await()
            shopcartBeanData.value = Lcee.content(data)
        },{
            shopcartBeanData.value =Lcee.error(it)
        })

    }
    fun getShopCartListM(){
        shopcartBeanDataM.value = Lcee.loading()
        launch({
            val data =async {
                var  apiService =NetworkService(mContext).apiService
                dataConvert( apiService.getCartListM())
            }.await()
            shopcartBeanDataM.value = Lcee.content(data)
        },{
            shopcartBeanDataM.value =Lcee.error(it)
        })

    }

    /**
     *  * 更新购物车
     * productId 商品id
     * changedCount 改变数量
     */

    fun  updateCart(productId :String,changedCount:Int){
        launch({
            val data =async {
                var  apiService =NetworkService(mContext).apiService
                dataConvert( apiService.updateCart(productId,changedCount))
            }.await()
            // The converted response is not used; observers get only this fixed success text.
            updateCartBeanData.value = Lcee.content("更新成功~")
        },{
            updateCartBeanData.value =Lcee.error(it)
        })
    }


    /**
     * //删除购物车的商品
     * 加入收藏夹即表示删除购物车中的商品---批量删除商品
     * 1 表示删除   2是加入收藏夹
     */
    fun deleteCart(products: MutableList<CartGoodsXM>,type: Int = 1){
        var itemIds=""
        for (product in products){
            itemIds=itemIds+product.id+","
        }
        itemIds=itemIds.substring(0,itemIds.length-1) //去除最后一个逗号
        Log.i("xiao","截取的字符串："+itemIds)

        deleteCartData.value = Lcee.loading()
        launch({
            val data =async {
                var  apiService =NetworkService(mContext).apiService
                dataConvert( apiService.deleteCart(itemIds))
            }.await()
            // type only chooses the message. A type other than 1 or 2 posts nothing, so
            // deleteCartData stays at loading.
            when(type){
                1->{
                    deleteCartData.value= Lcee.content("删除成功~")
                }
                2->{
                    deleteCartData.value= Lcee.content("加入收藏夹成功~")
                }
            }


        },{
            // The exception is replaced by fixed text chosen by type, and it is only logged and
            // printed below.
            when(type){
                1->{
                    deleteCartData.value=Lcee.error("删除失败~")
                }
                2->{
                    deleteCartData.value=Lcee.error("加入收藏夹失败~")
                }
            }

            Log.i("xiao","删除的错误"+it.message)
            it.printStackTrace()
        })
    }


    /**
     * 查询出产品列表
     */
    fun getProductList(productParamBean: ProductParamBean) {

        var params =productParamBean
        // For page "0", a copy gets size "6" and is sorted by createTime in descending order.
        // Other pages send an unchanged copy, and the caller's bean is not modified in either
        // case.
        if (productParamBean.page == "0"){
           params=productParamBean.copy()
           params.size ="6"
           params.sort = "createTime"
           params.order = "desc"
        }else{
            params=productParamBean.copy()
        }

        // The repository hands back a finished Lcee, which is forwarded as it is.
        repository.getProductList(params,object :GetDataListener<Lcee<ProductListBean>>{
            override fun complete(t: Lcee<ProductListBean>) {
                searProductList.value = t
            }
        })
    }


    /**
     * 加入收藏夹，成功后返回传入的商品列表
     */
    fun favourite(goods: MutableList<CartGoodsXM>) {
        var ids=""
        // Unlike deleteCart, this joins productId values, giving "3,7" for ids 3 and 7. At least
        // one item is needed.
        for (product in goods){
            ids=ids+product.productId+","
        }
        ids=ids.substring(0,ids.length-1) //去除最后一个逗号
        Log.i("xiao","这个商品的id"+ids)

        launch({
            val data =async {
                var  apiService =NetworkService(mContext).apiService
                dataConvert( apiService.favourite(ids))
            }.await()
            // Posts the list that was passed in rather than the server reply, so observers know
            // which goods were favourited.
            favouriteData.value= Lcee.content(goods)
        },{
            favouriteData.value=Lcee.error(it)
        })
    }


    /**
     * 改变商品选中状态或全选状态
     */
    fun selectCartListM(type: Int, isSelected: Int, name: String, id: Long = 0L) {
        launch({
            val data =async {
                var  apiService =NetworkService(mContext).apiService
                // Forwards type, isSelected, name and id unchanged; id is 0L when the caller
                // leaves it out.
                dataConvert( apiService.selectCartListM(type,isSelected,name,id))
            }.await()
            selectSucceesBean.value=Lcee.content(data)
        },{
            selectSucceesBean.value =Lcee.error(it)
        })
    }

}
