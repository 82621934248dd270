package com.galvania.model.bean

// 综合课程
data class SynthesisCourseBean(
    val clicks: Int,
    val lecturerAvatar: String,
    val liveId: Int,
    val marketPrice: String,
    val name: String,
    val picUrl: String,
    val playBackUrl: String,
    val price: String,
    val signUpStatus: Boolean,
    val teachEndTime: String,
    val teachStartTime: String,
    val title: String
)
