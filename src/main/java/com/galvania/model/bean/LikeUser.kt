/*
 * Holds one user's avatar, nickname, id and date.
 */
package com.galvania.model.bean

data class LikeUser(
   val userAvatar:String,
    val userNickname:String,
   val userId:Int,
   val createDate:String,

) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var isfrist:Boolean=false
}
