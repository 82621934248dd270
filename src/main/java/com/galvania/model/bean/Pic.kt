package com.galvania.model.bean

import java.io.Serializable

//url	图片地址
//width	图片的宽度
//height	图片的高度
data class Pic(val height: Int, val url: String, val width: Int):
    Serializable
