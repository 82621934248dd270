/*
 * Holds one cart entry's product, SKU, price and activity data as a leaf node for a node-based
 * adapter. Count, id, price and selection state can change in place.
 */
package com.galvania.model.bean

import com.chad.library.adapter.base.entity.node.BaseNode

data class CartGoodsX(
    val actType: Int,
    val caption: Any,
    var count: Int,
    val desc: String,
    var id: Int,
    val isBargainProduct: Int,
    val name: String,
    val nowTarget: Int,
    var skuPrice: String?,
    val bargainPrice: String?,
    val miniLivePrice: String?,
    val productId: Int,
    val skuId: Int,
    val stock: Int,
    val thumbnail: String,
    val type: String,
    val valid: Boolean,
    val miniLiveName:String,
    var ItType:Int=0,
    //活动名称
    var actvNmae:String,
    //活动描述大字
    var actvDesc:String,
    //活动ID
    var actvId:String,
    val tradeType: Int,
    val source: Int
):BaseNode(){
    /**
     * Computed again on each read, so zero or negative stock means sold out.
     */
    val soldOut:Boolean
        get() = (stock < 1)  //库存小于1
    var isOpenoperate:Boolean=false
    var isEndItem:Boolean=false
    /**
     * Always null, so this node never has children.
     */
    override val childNode: MutableList<BaseNode>? = null

    var checked = false

}
