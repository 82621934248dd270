/*
 * Cart line item data that is also a BaseNode, so it can sit in a node-based list adapter. Most
 * fields are fixed at construction, but isSelected and skuPrice can be reassigned. Extra UI state
 * is kept in body properties, which stay outside the data class's equals, hashCode and copy.
 */
package com.galvania.mv

import com.chad.library.adapter.base.entity.node.BaseNode

data class CartGoodsXM(
    val actType: Int,
    val activityId: Int,
    val bargainPrice: String,
    val count: Int,
    val desc: String,
    val id: Int,
    val isArrival: Int,
    val isBargainProduct: Int,
    var isSelected: Int,
    val miniLivePrice: String,
    val name: String,
    val nowTarget: Int,
    val productId: Int,
    val productType: Int,
    val skuId: Int,
    var skuPrice: String,
    val source: Int,
    val stock: Int,
    val thumbnail: String,
    val tradeType: Int,
    val type: String,
    val valid: Boolean
) : BaseNode() {
    var checked = false
    /**
     * Recomputed on each read: a stock of 0 or less gives true, and a stock of 1 gives false.
     */
    val soldOut: Boolean
        get() = stock < 1

    var isOpenoperate: Boolean = false
    var isEndItem: Boolean = false

    /**
     * A null child list marks this node as a leaf with no children.
     */
    override val childNode: MutableList<BaseNode>? = null
}
