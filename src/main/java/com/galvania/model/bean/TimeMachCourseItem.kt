/*
 * Holds one course entry's fields; myFlag and signUpStatus default to false, and only signUpStatus
 * can change after construction.
 */
package com.galvania.model.bean

data class TimeMachCourseItem(
    val clicks: Int,
    val lecturerAvatar: String,
    val liveId: Int,
    val marketPrice: String,
    val name: String,
    val picUrl: String,
    val playBackUrl: String,
    val price: String,
    val teachEndTime: String,
    val teachStartTime: String,
    val title: String,
    val myFlag: Boolean = false,
    var signUpStatus: Boolean = false
) {
}
