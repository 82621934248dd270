/*
 * Converts a CartBeanX cart response into a list of ShopcartBean groups for a GetDataListener, or
 * forwards a failure as an Lcee error.
 */
package com.galvania.repository

import com.galvania.api.BaseObserver
import com.galvania.model.bean.CartBeanX
import com.galvania.model.bean.CartGoods
import com.galvania.model.bean.Lcee
import com.galvania.model.bean.ShopcartBean
import com.galvania.model.datasource.GetDataListener

//购物车查询返回
class CartListObserver(private val getDataListener: GetDataListener<Lcee<List<ShopcartBean>>>) : BaseObserver<CartBeanX>() {
    override fun onSuccess(t: CartBeanX) {
        // Groups go in a fixed order (国内仓, 海外仓, 失效商品), and a null or empty source list adds none,
        // so an empty cart yields an empty list.
        val list = ArrayList<ShopcartBean>()
        if ((t.chinaList?: arrayListOf<CartGoods>()).isNotEmpty()){
            list.add(ShopcartBean(t.chinaList?:arrayListOf(),"国内仓","shop",t.skuSize))
        }
        if ((t.foreignList?: arrayListOf<CartGoods>()).isNotEmpty()){
            list.add(ShopcartBean(t.foreignList?:arrayListOf(),"海外仓","shop",t.skuSize))
        }
        if ((t.invalidList?: arrayListOf<CartGoods>()).isNotEmpty()){
            // Only this group is tagged "invalid" instead of "shop"; every group carries the same
            // skuSize.
            list.add(ShopcartBean(t.invalidList?:arrayListOf(),"失效商品","invalid",t.skuSize))
        }
        getDataListener.complete(Lcee.content(list))
    }

    override fun onFailed(code: Int, message: String?) {
        getDataListener.complete(Lcee.error(message ?:"网络异常",code))
    }
}
