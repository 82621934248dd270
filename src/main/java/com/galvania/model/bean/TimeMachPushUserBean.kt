/*
 * Pairs nullable lists of pushed content and users, so callers must handle either being null.
 */
package com.galvania.model.bean

data class TimeMachPushUserBean(
    val contentList: List<PushContentBean>?,
    val userList: List<TimeMachUser>?
)
