/*
 * Pairs an image's name with its integer id, with value-based equality.
 */
package com.galvania.model.bean

data class ShopkeeperOpenImageBean(val name: String, val imageId: Int)
