/*
 * Immutable data class pairing an Int icon with three non-null strings.
 */
package com.galvania.model.bean

data class Me2MyteamBean(
    val icon : Int,
    val title : String,
    val num : String,
    val jumType : String
) {
}
