/*
 * Mutable carousel entry with image and video URLs; type defaults to zero.
 */
package com.galvania.model.bean

data class Carousel(
    var imgUrl: String,
    var videoUrl: String,
    var type: Int = 0
)
