/*
 * Holds a team's activity ids, user icon and name, needed count and start and end times, and
 * joinFlag is true when omitted.
 */
package com.galvania.model.bean

data class UnitTeam(
    val activityId: String,
    val activityTeamId: String,
    val needNum: Int,
    val userIcon: String,
    val userName: String,
    val joinFlag:Boolean =true,
    val startTime: Long,
    val endTime:Long
)
