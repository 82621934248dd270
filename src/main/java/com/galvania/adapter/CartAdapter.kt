/*
 * Drives the multi-level cart list: three node providers render parent, activity and goods rows,
 * and getItemType routes each node to one of them by its class. Row actions reach the hosting
 * screen through lateinit callback properties, which must be assigned before any row uses them.
 */
package com.galvania.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.galvania.model.bean.CartActivityBean
import com.galvania.model.bean.CartParentBean
import com.galvania.mv.CartGoodsXM

/***
 *   @describe 购物车
 *
 */
class CartAdapter(val operaCallback: () -> Unit) : BaseNodeAdapter() {

    init {
        addFullSpanNodeProvider(CartParenProvider())
        addFullSpanNodeProvider(CartActivityProvider())
        addFullSpanNodeProvider(CartBeanProvider())
    }

    /**
     * These numbers must match each provider's itemViewType; CartActivityProvider declares 1, and
     * any other node class gets -1.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        return when (node) {
            is CartParentBean -> 0
            is CartActivityBean -> 1
            is CartGoodsXM -> 2
            else -> -1
        }
    }


    //选择购物车Item
    lateinit var selectChangCartItemCallback: (type: Int, isSelected: Int, name: String, id: Int) -> Unit

    //修改购物车Item
    lateinit var updateCartItemCallback: (skuId: String, skuNum: Int) -> Unit

    /** 修改活动弹窗 productId 商品id id 购物车Item id**/
    lateinit var changPopInfoCartItemCallback: (productId: Int, id: Int) -> Unit

    /** 操作购物车Item **/
    lateinit var operateCartItemCallback: (cartItem: CartGoodsXM, operaType: Int) -> Unit

    /**
     * Forwards to changPopInfoCartItemCallback; calling it before that property is set throws
     * UninitializedPropertyAccessException.
     */
    fun changPopInfo(productId: Int, id: Int) {
        changPopInfoCartItemCallback.invoke(productId, id)
    }

}
