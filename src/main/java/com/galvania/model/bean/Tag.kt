/*
 * An immutable tag made of a numeric id, a name and an integer type.
 */
package com.galvania.model.bean

data class Tag(
    val id: Int,
    val name: String,
    val type: Int
)
