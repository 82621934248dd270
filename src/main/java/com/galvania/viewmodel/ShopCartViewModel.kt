/*
 * Holds the shopping-cart screen's state in MutableLiveData holders, each carrying an Lcee
 * wrapper. Each public method makes one repository call with a GetDataListener. In complete, the
 * callback writes the outcome to that method's LiveData: content when the response has data,
 * otherwise an error. Delete and favourite first join item ids into a comma-separated string. Only
 * getShopCartList posts a loading state before its request.
 */
package com.galvania.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.galvania.model.bean.CartGoods
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ProductListBean
import com.galvania.model.bean.ProductParamBean
import com.galvania.model.bean.ShopcartBean
import com.galvania.model.bean.UpdateCartBean
import com.galvania.model.datasource.GetDataListener

class ShopCartViewModel : BaseViewModel() {

    var shopcartBeanData = MutableLiveData<Lcee<List<ShopcartBean>>>()
    /**
     * Posts the caller's own CartGoods object, not the response bean, after its count has been
     * updated.
     */
    var updateCartBeanData = MutableLiveData<Lcee<CartGoods>>()
    var deleteCartData = MutableLiveData<Lcee<List<CartGoods>>>()
    var favouriteData = MutableLiveData<Lcee<List<CartGoods>>>()
    var searProductList = MutableLiveData<Lcee<ProductListBean>>()

    /*
    * 加载购物车列表
    * */
    fun getShopCartList() {
        shopcartBeanData.value = Lcee.loading()
        repository.getCartList(object : GetDataListener<Lcee<List<ShopcartBean>>> {
            override fun complete(t: Lcee<List<ShopcartBean>>) {
                if (t.data != null){
                    shopcartBeanData.value = t
                }else {
                    // The error path keeps both the message and the code from the response.
                    shopcartBeanData.value = Lcee.error(t.error!!, t.code!!)
                }
            }
        })
    }

    /*
    * 修改购物车中商品的数量
    * */
    fun updateCart(product: CartGoods, changedCount: Int) {
        repository.updateCart(
            product.id.toString(),
            changedCount,
            object : GetDataListener<Lcee<UpdateCartBean>> {
                override fun complete(t: Lcee<UpdateCartBean>) {
                    if (t.data != null){
                        // Overwrites the passed-in product's count with the count in the response.
                        // If changedCount is 3 and the response count is 2, the product ends up at
                        // 2.
                        product.count = t.data!!.count
                        updateCartBeanData.value = Lcee.content(product)
                    }else {
                        updateCartBeanData.value = Lcee.error(t.error!!)
                    }
                }
            })
    }

    /*
    * 删除购物车中商品
    * */
    fun deleteCart(products: List<CartGoods>) {

        // With ids 5 and 9, the loop builds "5,9," and the substring trims this to "5,9". The list
        // must be non-empty, because an empty one gives an end index of -1.
        var ids: String = ""
        for (cartGoods in products) {
            ids += "${cartGoods.id},"
        }
        ids = ids.substring(0, ids.length - 1)
        Log.i("xiao", "截取的字符串：$ids")
        repository.deleteCart(ids, object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                if (t.data != null) {
                    // Posts the list that was sent rather than the response string, so observers
                    // get exactly the requested items.
                    deleteCartData.value = Lcee.content(products)
                } else {
                    deleteCartData.value = Lcee.error(t.error!!)
                }
            }
        })

    }

    /*
    * 获得商品列表数据
    * */
    fun getProductList(productParamBean: ProductParamBean) {

        //如果是第一页（page=0），sort=createTime,order=desc，size=6
        //复制一份再修改，不改动传进来的productParamBean对象
        val bean: ProductParamBean
        // The page is compared as the string "0", so only that exact value gets the first-page
        // defaults.
        if (productParamBean.page == "0") {
            bean = productParamBean.copy()
            bean.size = "6"
            bean.sort = "createTime"
            bean.order = "desc"
        } else {
            bean = productParamBean.copy()
        }
        //如果不是就原样调用
        repository.getProductList(bean, object : GetDataListener<Lcee<ProductListBean>> {
            override fun complete(t: Lcee<ProductListBean>) {
                // Posts the response unchanged, error states included, with no data check.
                searProductList.value = t
            }
        })
    }

    /*
    * 收藏多个商品
    * */
    fun favourite(goods: List<CartGoods>) {
        // Joins productId rather than the cart id used by deleteCart.
        var productIds: String = ""
        for (good in goods) {
            productIds += "${good.productId},"
        }
        //去掉末尾的逗号
        productIds = productIds.substring(0, productIds.length - 1)
        Log.i("xiao", "这个商品的id$productIds")
        repository.favourite(productIds, object : GetDataListener<Lcee<String>> {
            override fun complete(t: Lcee<String>) {
                if (t.data != null) {
                    favouriteData.value = Lcee.content(goods)
                } else {
                    favouriteData.value = Lcee.error(t.error!!)
                }
            }
        })
    }

}
