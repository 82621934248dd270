/*
 * Holds a title, a description text and an integer image identifier.
 */
package com.galvania.model.bean

data class ShopOpenEquityBean(
    val title:String,
    val describe:String,
    val imageId:Int,
)
