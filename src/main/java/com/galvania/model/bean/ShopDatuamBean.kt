/*
 * Carries two boolean flags and an integer role status together.
 */
package com.galvania.model.bean

data class ShopDatuamBean(
    val realNameFlag: Boolean,
    val shopFlag: Boolean,
    val roleStatus: Int
)
