/*
 * Holds an activity's status, team list, limits, ids and share code, with nowDate kept alongside
 * startTime and endTime, and the team list may be null.
 */
package com.galvania.model.bean

data class UnityCheckTeamBean(
    val activityStatus: Int,
    val activityTeamList: List<ActivityTeam>?,
    val endTime: Long,
    val groupNum: Int,
    val limitCount: Int,
    val productId: Int,
    val activityId: Int,
    val nowDate:Long,
    val shareCode: String,
    val startTime: Long
)
