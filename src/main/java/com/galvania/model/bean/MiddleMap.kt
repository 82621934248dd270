/*
 * Immutable data class in which productId is the only property that may be null.
 */
package com.galvania.model.bean

data class MiddleMap (
    val linkUrl : String,
    val picUrl : String,
    val title : String,
    val type : Int,
    val productId : String?
){
}
