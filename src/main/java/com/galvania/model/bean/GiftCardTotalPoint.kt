/*
 * Immutable holder of a user's point totals: points, usedPoints and the userId string.
 */
package com.galvania.model.bean

data class GiftCardTotalPoint(
    val points: Int,
    val usedPoints: Int,
    val userId: String
)
