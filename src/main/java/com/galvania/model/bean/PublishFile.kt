/*
 * Mutable holder for a file with its width, height and path; url and type are optional.
 */
package com.galvania.model.bean

import java.io.File

data class PublishFile(
    var file: File,
    var width: Int,
    var height: Int,
    var path: String,
    var url: String = "",
    var type:Int = 0
)
