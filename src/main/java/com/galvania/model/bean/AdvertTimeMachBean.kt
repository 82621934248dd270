/*
 * Holds a nullable list of Advert, so readers must handle null separately from empty.
 */
package com.galvania.model.bean

data class AdvertTimeMachBean(
    val list: List<Advert>?
)
