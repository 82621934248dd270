/*
 * Holds an order's detail together with a list of plain reason strings.
 */
package com.galvania.model.bean

import androidx.annotation.Keep

@Keep
data class RfundCauseBeanx(
    val orderDetail: OrderDetail,
    val reasonList: List<String>
)
