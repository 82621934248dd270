/*
 * Holds one advertisement tied to a category, with its name, link, media type, picture, position
 * and timing.
 */
package com.galvania.model.bean

data class ClassBrandAdv(
    val adContent: Any,
    val adName: String,
    val adUrl: String,
    val categoryId: Int,
    val createTime: Long,
    val endTime: Any,
    val id: Int,
    val mediaType: Int,
    val picUrl: String,
    val position: Int,
    val startTime: Any
)
