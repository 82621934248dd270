/*
 * Pairs a list of Advert entries with a MiddleMap that may be null.
 */
package com.galvania.model.bean

data class AdvertBean(
    val advertList: List<Advert>,
    val middleMap: MiddleMap?
)
