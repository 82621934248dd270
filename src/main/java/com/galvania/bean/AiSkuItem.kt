/*
 * Mutable Serializable holder for one SKU entry; it is not a data class, so equality is by
 * reference.
 */
package com.galvania.bean

import java.io.Serializable

class AiSkuItem : Serializable {
    var aiCode : String? =  null
    var aiImg : String? = null
    var aiName : String? = null
    var productId : Int = 0
    var skuId :Int =0
    var isSelect : Boolean = false
    //是否是主图
    var isMasterMap : Boolean = false

}
