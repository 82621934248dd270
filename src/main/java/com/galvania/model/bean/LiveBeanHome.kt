package com.galvania.model.bean

/**
 * 直播轮播 里面的数据bean
 */

data class LiveBeanHome(
    val id:Int,
    val url:String,
    val picUrl:String,
    val signUpStatus:Boolean,
   val studioOpenTime:String,
    val liveStatus:Int,
    val liveFlag:Int,
    val teachStartTime:String
    )
