/*
 * Serializable topic tag whose body flags are left out of equals and copy.
 */
package com.galvania.model.bean

import java.io.Serializable

data class CommunityTagItem(
    val id: Int,
    var name: String,//话题名称
    val sort: Int
) : Serializable {
    var isSelect = false //是否选中
    var type = 0
    var isEdit = false
}
