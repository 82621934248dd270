/*
 * Read-only record of live, timing and counter fields; only playBackUrl may be null, and all three
 * times are strings.
 */
package com.galvania.model.bean

data class PayBack(
    val clicks: Int,
    val collects: Int,
    val liveFlag: Int,
    val liveId: Int,
    val name: String,
    val picUrl: String,
    val playBackUrl: String?,
    val signUpStatus: Boolean,
    val stage: Int,
    val teachEndTime: String,
    val teachStartTime: String,
    val teachTime: String,
    val title: String,
    val undetermined: String
)
