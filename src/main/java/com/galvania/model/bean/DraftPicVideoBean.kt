/*
 * Pairs a URL with width and height, both stored as strings.
 */
package com.galvania.model.bean

data class DraftPicVideoBean(
    val width: String,
    val height: String,
    val url: String
)
