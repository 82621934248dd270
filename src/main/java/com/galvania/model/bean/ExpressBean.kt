/*
 * Bundles shipment identifiers, state and message with an optional list of Express tracking
 * entries.
 */
package com.galvania.model.bean

import java.io.Serializable

data class ExpressBean(
    val list: List<Express>?,
    val logistics: String,
    val logisticsNumber: String,
    val message: String,
    val state: String
) : Serializable
