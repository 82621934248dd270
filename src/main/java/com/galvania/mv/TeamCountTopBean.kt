/*
 * Holds three per-level counts and a member count as an immutable value.
 */
package com.galvania.mv

data class TeamCountTopBean(
    val lv1Count: Int,
    val lv2Count: Int,
    val lv3Count: Int,
    val memberCount: Int
)
