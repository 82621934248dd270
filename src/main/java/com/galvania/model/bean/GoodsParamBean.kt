/*
 * Immutable label and value pair for one parameter, tied to a product through productId.
 */
package com.galvania.model.bean

data class GoodsParamBean(
    val id: Int,
    val paramLabel: String,
    val paramValue: String,
    val productId: Int
)
