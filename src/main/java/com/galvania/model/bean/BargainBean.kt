/*
 * Groups Bargin entries under one bargain name; the list may be null.
 */
package com.galvania.model.bean

data class BargainBean(
    val bargainName: String,
    val list: List<Bargin>?
)
