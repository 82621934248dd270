/*
 * Immutable data holder for three strings: desc, lackPrice and totalPrice.
 */
package com.galvania.mv

data class CalculateAssembleBean(
    val desc: String,
    val lackPrice: String,
    val totalPrice: String
)
