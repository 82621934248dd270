/*
 * Holds one immutable live-session record: enrollment window, teaching times, sign-up and collect
 * state, and links; as a data class it gets value equality and copy from its constructor
 * properties.
 */
package com.galvania.model.bean

/**
 * Only qrCodeUrl may be null; the Any-typed fields take any non-null value, so readers must check
 * their runtime type before use.
 */
data class NotStart(
    val artificialClicks: Any,
    val carousel: Any,
    val clicks: Int,
    val collectStatus: Boolean,
    val collects: Int,
    val enrollEndTime: String,/*报名结束时间*/
    val enrollStartTime: String,/*报名开始时间*/
    val introduction: Any,
    val lecturer: String,
    val liveFlag: Int,
    val liveId: Int,
    val liveStatus: Int,
    val marketPrice: Any,
    val picUrl: String,
    val playBackUrl: String,
    val price: Any,
    val qrCodeUrl: String?,
    val shareUrl: String,
    val showable: Any,
    val signUpPhone: Any,
    val signUpStatus: Boolean,/*报名状态*/
    val signUpUsername: Any,
    val stage: Int,
    val studioOpenTime: String,
    val studioUrl: String,
    val teachEndTime: String,/*直播结束时间*/
    val teachStartTime: String,/*直播开始时间*/
    val teachTime: String,
    val title: String,
    val undetermined: String
)
