/*
 * Wraps a single integer count, the only value this model carries.
 */
package com.galvania.model.bean

data class UpdateCartBean(
        val count: Int
)
