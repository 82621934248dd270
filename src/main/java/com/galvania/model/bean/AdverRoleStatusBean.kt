/*
 * Wraps a single boolean status; data class generates equality, hashCode and copy.
 */
package com.galvania.model.bean

data class AdverRoleStatusBean(
    val status: Boolean
)
