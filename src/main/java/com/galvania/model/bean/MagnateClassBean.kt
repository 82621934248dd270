/*
 * Groups timing strings, URLs, counters and status flags into one record, and as a data class its
 * equality and copy cover all seventeen constructor properties.
 */
package com.galvania.model.bean

/**
 * Every property is a var, so holders can change it in place, and each String property may hold
 * null.
 */
data class MagnateClassBean(
    var liveId : Int,
    var lecturer : String?,
    var title : String?,
    var studioOpenTime : String?,
    var stage : Int,
    var studioUrl : String?,
    var enrollStartTime : String?,
    var enrollEndTime : String?,
    var teachStartTime : String?,
    var teachEndTime : String?,
    var picUrl : String?,
    var liveStatus : Int,
    var isSignUpStatus : Boolean,
    var playBackUrl : String?,
    var clicks : Int,
    var collects : Int,
    var undetermined : String?
) {
}
