/*
 * Immutable data class whose Int counts are never null, while every String property may be.
 */
package com.galvania.model.bean

data class MyTeamBean (
    val avatarImg : String?,
    val createDate : String?,
    val nickname : String?,
    val orderCount : Int,
    val orderTotal : String?,
    val userCount : Int
){
}
