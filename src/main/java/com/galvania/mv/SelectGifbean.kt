/*
 * Pairs an id with a skuId, and equality compares both values.
 */
package com.galvania.mv

data class SelectGifbean(val id : Int ,
                         val skuId : Int)
