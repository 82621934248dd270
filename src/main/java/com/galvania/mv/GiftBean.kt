/*
 * Holds one gift entry as a data record.
 */
package com.galvania.mv

/**
 * Only isSelected is mutable, and changing it changes the results of equals and hashCode.
 */
data class GiftBean(val activityId : Int,
                    val desc : String,
                    val id : Int,
                    var isSelected : Int,
                    val marketPrice : String,
                    val name : String,
                    val count : Int,
                    val productId : Int,
                    val skuId : Int,
                    val thumbnail :String)
