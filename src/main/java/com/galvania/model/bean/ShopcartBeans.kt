/*
 * Response wrapper with an integer code, a message and a nullable cart group list.
 */
package com.galvania.model.bean

import androidx.annotation.Keep

@Keep
data class ShopcartBeans(
    val code: Int,
    val data: List<ShopcartBean>?,
    val msg: String
)
