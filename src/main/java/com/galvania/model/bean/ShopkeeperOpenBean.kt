/*
 * Immutable record with a numeric type, text content and an optional image list, plus a mutable
 * statu that starts at 0 and can change in place.
 */
package com.galvania.model.bean

data class ShopkeeperOpenBean(val type: Int, val content: String, val images: List<ShopkeeperOpenImageBean>?, var statu: Int = 0)
