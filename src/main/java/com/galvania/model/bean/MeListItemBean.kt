/*
 * Immutable data class holding an Int icon, a title and jumType, none nullable.
 */
package com.galvania.model.bean

data class MeListItemBean(val icon : Int, val title : String, val jumType : String) {
}
