/*
 * Has the same paged shape as the comment wrapper, but its nullable list holds LikeBean items.
 */
package com.galvania.model.bean

data class ReceiveLikeBean(
    val list: List<LikeBean>?,
    val totalPages: Int,
    val totalTotal: Int
)
