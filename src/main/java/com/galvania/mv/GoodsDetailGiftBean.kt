/*
 * Holds one gift record whose fields are all read-only.
 */
package com.galvania.mv

/**
 * Unlike in GiftBean, marketPrice here is an Int, not a String.
 */
data class GoodsDetailGiftBean(val activityId :Int,
                               val marketPrice : Int,
                               val productId : Int,
                               val name:String,
                               val count : Int,
                               val skuId : Int,
                               val thumbnail : String)
