/*
 * Holds one video's URL together with its integer height and width.
 */
package com.galvania.model.bean

data class Video(
        val height: Int,
        val url: String,
        val width: Int
)
