package com.galvania.model.bean

import com.ocnyang.cartlayout.bean.ChildItemBean

/**
 * Cart goods row. soldOut is derived from stock, so a stock of 0 or less reads as sold out.
 */
data class CartGoods(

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
    val miniLiveName: String,
    var itType: Int = 0,
    var actvNmae: String,
    var actvDesc: String,
    var actvId: String,
    val tradeType: Int,
    val source: Int
) : ChildItemBean() {

    //  是否已售完
    val soldOut: Boolean
        get() = stock < 1

    // The first goods row of an activity group; that row shows the activity.
    var isLeader = false

    /**
     * Every goods row reports the fixed type 2. The itType field is not used here.
     */
    override fun getItemType(): Int {
        return 2
    }
}
